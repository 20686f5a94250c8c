// Stand-in for the unpublished sunrun framework: the receiver of requests and their replies.
package com.sunrun.sunrunframwork.http;

import com.sunrun.sunrunframwork.bean.BaseBean;

public interface NetRequestHandler {
    void requestAsynGet(NAction action);

    void requestAsynPost(NAction action);

    /** A reply arrived (on the main thread). */
    void nofityUpdate(int requestCode, BaseBean bean);

    /** The request failed in transport or the reply could not be parsed (on the main thread). */
    void loadFaild(int requestCode, BaseBean bean);
}
