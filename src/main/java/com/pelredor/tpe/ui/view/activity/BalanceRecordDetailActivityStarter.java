/*
 * Carries one AccountEntity.AccountItem to BalanceRecordDetailActivity. getIntent and the start
 * methods put it as an extra, and the activity reads it back with the isFilled/getValueOf pair.
 * save and fill keep it in the instance-state Bundle under the same key.
 */
package com.pelredor.tpe.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.tpe.data.source.remote.entity.AccountEntity;

public final class BalanceRecordDetailActivityStarter {

    private static final String ACCOUNT_ITEM_KEY = "com.pelredor.tpe.ui.view.activity.accountItemStarterKey";

    /**
     * Does nothing for a null bundle or one without the key, so a first launch keeps whatever the
     * activity already holds.
     */
    public static void fill(BalanceRecordDetailActivity target, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(ACCOUNT_ITEM_KEY)) {
            AccountEntity.AccountItem value = (AccountEntity.AccountItem) savedInstanceState.getSerializable(ACCOUNT_ITEM_KEY);
            target.setAccountItem(value);
        }
    }

    public static void save(BalanceRecordDetailActivity target, Bundle outState) {
        outState.putSerializable(ACCOUNT_ITEM_KEY, target.getAccountItem());
    }

    public static boolean isFilledValueOfAccountItemFrom(BalanceRecordDetailActivity starter) {
        Intent data = starter.getIntent();
        if (data == null) {
            return false;
        }
        return data.hasExtra(ACCOUNT_ITEM_KEY);
    }

    /**
     * Has no null check on the intent, and a missing key returns null, so check
     * isFilledValueOfAccountItemFrom first.
     */
    public static AccountEntity.AccountItem getValueOfAccountItemFrom(BalanceRecordDetailActivity starter) {
        Intent data = starter.getIntent();
        return (AccountEntity.AccountItem) data.getSerializableExtra(ACCOUNT_ITEM_KEY);
    }

    public static Intent getIntent(Context context, AccountEntity.AccountItem accountItem) {
        Intent intent = new Intent(context, BalanceRecordDetailActivity.class);
        intent.putExtra(ACCOUNT_ITEM_KEY, accountItem);
        return intent;
    }

    public static void start(Context context, AccountEntity.AccountItem accountItem) {
        Intent intent = getIntent(context, accountItem);
        context.startActivity(intent);
    }

    /**
     * The flags are added to the explicit intent before it is started from context.
     */
    public static void startWithFlags(Context context, AccountEntity.AccountItem accountItem, int flags) {
        Intent intent = getIntent(context, accountItem);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
