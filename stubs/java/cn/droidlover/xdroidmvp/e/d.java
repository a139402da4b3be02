// Stand-in for the XDroidMvp library: the network error type. a() gives its kind (see the
// constants; 1 means there was no connection).
package cn.droidlover.xdroidmvp.e;

public class d extends Exception {

    public static final int PARSE_ERROR = 0;
    public static final int NO_CONNECT_ERROR = 1;
    public static final int AUTH_ERROR = 2;
    public static final int NO_DATA_ERROR = 3;
    public static final int BUSINESS_ERROR = 4;
    public static final int OTHER_ERROR = 5;

    private final int type;

    public d(Throwable cause, int type) {
        super(cause);
        this.type = type;
    }

    public d(String message, int type) {
        super(message);
        this.type = type;
    }

    /** The kind of error, one of the constants above. */
    public int a() {
        return type;
    }

    @Override
    public String getMessage() {
        String msg = super.getMessage();
        Throwable cause = getCause();
        if (cause != null && (msg == null || msg.equals(cause.toString()))) {
            return cause.getMessage();
        }
        return msg;
    }
}
