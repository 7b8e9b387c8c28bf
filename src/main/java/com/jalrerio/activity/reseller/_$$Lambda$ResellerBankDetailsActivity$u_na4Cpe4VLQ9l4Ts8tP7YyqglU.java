package com.jalrerio.activity.reseller;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * Click listener that carries the bank-details activity, eleven EditText fields and a dialog, and
 * hands them all on at click time.
 */
public final class _$$Lambda$ResellerBankDetailsActivity$u_na4Cpe4VLQ9l4Ts8tP7YyqglU implements View.OnClickListener {
    public final ResellerBankDetailsActivity f$0;
    public final EditText f$1;
    public final EditText f$10;
    public final EditText f$11;
    public final Dialog f$12;
    public final EditText f$2;
    public final EditText f$3;
    public final EditText f$4;
    public final EditText f$5;
    public final EditText f$6;
    public final EditText f$7;
    public final EditText f$8;
    public final EditText f$9;

    /**
     * Argument order matters: each editTextN is stored in f$N and the dialog in f$12, and onClick
     * passes them on in that same numbered order.
     */
    public _$$Lambda$ResellerBankDetailsActivity$u_na4Cpe4VLQ9l4Ts8tP7YyqglU(ResellerBankDetailsActivity resellerBankDetailsActivity, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9, EditText editText10, EditText editText11, Dialog dialog) {
        this.f$0 = resellerBankDetailsActivity;
        this.f$1 = editText;
        this.f$2 = editText2;
        this.f$3 = editText3;
        this.f$4 = editText4;
        this.f$5 = editText5;
        this.f$6 = editText6;
        this.f$7 = editText7;
        this.f$8 = editText8;
        this.f$9 = editText9;
        this.f$10 = editText10;
        this.f$11 = editText11;
        this.f$12 = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the click, the eleven EditText fields and the dialog to the activity's
        // addressDialog handler, keeping the order in which the constructor received them.
        this.f$0._lambda$addressDialog$8$ResellerBankDetailsActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, view);
    }
}
