package stark.common.basic.retrofit;

/** Stand-in for the maker's stark.common.basic.retrofit.IReqRetCallback: a request's answer. */
public interface IReqRetCallback<T> {

    /** errMsg is null on success, result null on failure. */
    void onResult(boolean suc, String errMsg, T result);
}
