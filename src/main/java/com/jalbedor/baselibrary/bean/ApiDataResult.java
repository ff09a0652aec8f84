package com.jalbedor.baselibrary.bean;

/**
 * Reply envelope whose payload is under "data" (the remote switches and the policy links).
 */
public class ApiDataResult<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
