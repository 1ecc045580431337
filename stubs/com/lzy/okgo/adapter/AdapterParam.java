// Stand-in for OkGo's AdapterParam: whether the adapted call runs asynchronously.
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isAsync = true;
}
