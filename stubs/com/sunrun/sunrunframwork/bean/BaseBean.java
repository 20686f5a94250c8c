// Stand-in for the unpublished sunrun framework: the reply envelope {"status", "msg", "data"}.
package com.sunrun.sunrunframwork.bean;

public class BaseBean {
    /** 1 (any value > 0) is success, 0 failure. */
    public int status;
    public String msg;
    private Object data;

    public BaseBean() {
    }

    public BaseBean(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    /** The parsed payload; on a failure without payload it is {@link #msg}, so it is never null then. */
    public Object Data() {
        if (data == null && status <= 0) {
            return msg;
        }
        return data;
    }
}
