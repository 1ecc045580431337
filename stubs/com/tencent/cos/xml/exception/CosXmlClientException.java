// Stand-in for Tencent COS (com.tencent.cos.xml.exception): a failure on this side of the upload.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
