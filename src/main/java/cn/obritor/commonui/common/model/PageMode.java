/*
 * Requires implementers to supply an int id through getId.
 */
package cn.obritor.commonui.common.model;

public interface PageMode {
    public int getId();
}
