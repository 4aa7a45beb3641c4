/*
 * Button listener for the header card's deviation dialog; a click only dismisses the dialog.
 */
package com.torneza.android.houseevaluation.card;

import android.content.DialogInterface;

class EvaluationResultHeaderCard$2 implements DialogInterface.OnClickListener {
    final EvaluationResultHeaderCard card;

    EvaluationResultHeaderCard$2(EvaluationResultHeaderCard card) {
        this.card = card;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
