/*
 * Holds the payout request values as public final fields, fixed at construction. The scope
 * parameter is typed as Object and never read, and the constructor's continuation is not stored.
 * invoke hands the fields, with the coroutine's continuation, to requestPayout.
 */
package app.teacher.async;

import id.cyvilix.app.ui.teacher.TeacherWalletActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The payout job WalletClickListener launches: runs requestPayout (RequestPayoutContinuation.kt) on
 * the activity with the five values in the order they were given.
 */
public final class PayoutSubmitter implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final double amount;
    public final String payoutType;
    public final String bankName;
    public final String accountNumber;
    public final String accountHolder;
    public final TeacherWalletActivity activity;

    public PayoutSubmitter(double amount, String payoutType, String bankName, String accountNumber, String accountHolder, TeacherWalletActivity activity, Continuation continuation) {
        this.amount = amount;
        this.payoutType = payoutType;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.accountHolder = accountHolder;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        // The activity goes first, then the values. The three bank strings and the payout type are
        // all Strings, so swapping any of them would still compile and send wrong data.
        return RequestPayoutContinuationKt.requestPayout(activity, amount, payoutType, bankName, accountNumber, accountHolder, continuation);
    }
}
