// Stand-in for Tencent COS (com.tencent.cos.xml.model): where the uploaded object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
