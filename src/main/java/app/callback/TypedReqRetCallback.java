/*
 * Generic callback interface that adds nothing to IReqRetCallback beyond its name.
 */
package app.callback;

import stark.common.basic.retrofit.IReqRetCallback;

public interface TypedReqRetCallback<T> extends IReqRetCallback<T> {

}
