package com.renvetor.atourong.callback.account;

/**
 * The withdrawal screen told how a withdrawal went.
 */
public interface WithdrawalCallback {

    /** The withdrawal was accepted and the screen may close. */
    void onWithdrawDone();

    /** The pay password check answered: 0 asks for the password again. */
    void onVerifyResult(int resultCode);

    /** The withdrawal was sent; the amounts are loaded again. */
    void onWithdrawSuccess(boolean success);
}
