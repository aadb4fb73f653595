/* Plain stand-in for the GDT ad SDK's ADEvent (com.qq.e; ad services not rebuilt): what happened to an ad (its type) and the event's values. */
package com.qq.e.comm.adevent;

public class ADEvent {

    private final int type;
    private final Object[] paras;

    public ADEvent(int type) {
        this(type, new Object[0]);
    }

    public ADEvent(int type, Object[] paras) {
        this.type = type;
        this.paras = paras;
    }

    public int getType() {
        return type;
    }

    public Object[] getParas() {
        return paras;
    }
}
