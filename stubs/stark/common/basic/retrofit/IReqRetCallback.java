package stark.common.basic.retrofit;

/**
 * Stand-in for the maker's framework interface stark.common.basic.retrofit.IReqRetCallback (not
 * served): the answer of a request.
 */
public interface IReqRetCallback<T> {

    /** suc tells success; errMsg says why it failed (null on success); result is null on failure. */
    void onResult(boolean suc, String errMsg, T result);
}
