/* Plain stand-in for the GDT ad SDK's ReportParams (com.qq.e; ad services not rebuilt): the values of a report. */
package com.qq.e.comm.plugin.report;

public class ReportParams {

    private String posId;

    public ReportParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    @Override
    public String toString() {
        return "posId=" + posId;
    }
}
