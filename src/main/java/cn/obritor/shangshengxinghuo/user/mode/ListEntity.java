package cn.obritor.shangshengxinghuo.user.mode;

import java.util.List;

/**
 * A reply whose data is an object holding one page of rows under "list".
 */
public class ListEntity<T> {
    public List<T> list;
}
