/*
 * Listener told when a drag starts or ends and whether deletion applies.
 */
package com.obverex.app.seller.utils.picture;

public interface DragListener {


    void dragState(boolean isStart);

    void deleteState(boolean isDelete);
}
