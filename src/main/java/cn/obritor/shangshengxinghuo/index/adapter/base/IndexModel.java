/*
 * Holds one list of items of any type together with an integer type code and a description, all
 * set through the constructor.
 */
package cn.obritor.shangshengxinghuo.index.adapter.base;

import java.util.List;

/**
 * 数据实体类
 */
public class IndexModel<T> {
    public List<T> listData;
    public int type;
    public String desc;

    public IndexModel(List<T> listData, int type,String desc) {
        this.listData = listData;
        this.type = type;
        this.desc=desc;
    }
}
