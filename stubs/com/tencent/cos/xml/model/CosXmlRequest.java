// Stand-in for Tencent COS (com.tencent.cos.xml.model): base of the upload requests.
package com.tencent.cos.xml.model;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

import java.util.Set;

public abstract class CosXmlRequest {
    public CosXmlProgressListener progressListener;

    /**
     * Sign settings are dropped in this stub; COS uses them when signing.
     */
    public void setSign(long signDuration, Set<String> headerKeys, Set<String> queryParameterKeys) {
    }
}
