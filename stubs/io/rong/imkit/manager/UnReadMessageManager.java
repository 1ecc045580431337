// Stand-in for RongCloud IMKit (io.rong.imkit): tells observers the unread count of their conversation types.
package io.rong.imkit.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();

    public static UnReadMessageManager getInstance() {
        return IMCenter.getInstance().unReadMessageManager;
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        observer.onCountChanged(IMCenter.getInstance().getUnreadCount(types));
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    public void changed() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : new LinkedHashMap<>(observers).entrySet()) {
            e.getKey().onCountChanged(IMCenter.getInstance().getUnreadCount(e.getValue()));
        }
    }
}
