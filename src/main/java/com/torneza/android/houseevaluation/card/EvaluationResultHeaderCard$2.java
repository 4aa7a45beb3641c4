package com.torneza.android.houseevaluation.card;

import android.content.DialogInterface;

/**
 * Close button of the deviation dialog; it only dismisses the dialog.
 */
class EvaluationResultHeaderCard$2 implements DialogInterface.OnClickListener {
    final EvaluationResultHeaderCard this$0;

    EvaluationResultHeaderCard$2(EvaluationResultHeaderCard this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
