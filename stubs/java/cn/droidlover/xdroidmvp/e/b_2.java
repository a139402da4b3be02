// Stand-in for the XDroidMvp library: the response model contract that the network layer checks.
package cn.droidlover.xdroidmvp.e;

public interface b_2 {
    boolean isSuccess();

    /** True when the response carries no data. */
    boolean isNull();

    /** True when the user must log in again. */
    boolean isAuthError();

    /** True for a business error reported by the server. */
    boolean isBizError();

    String getCode();

    String getMessage();
}
