/*
 * Opens the precautions dialog when the title-bar info icon is tapped, using the title and
 * description that loadPrecautions stored on the fragment. The description becomes the only item,
 * with type 2, in the list given to BasePromptDialogFragment. The dialog is shown through the
 * activity's fragment manager under a fixed tag.
 */
package com.torneza.android.community.fragment;

import android.view.View;

import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;

import java.util.ArrayList;
import java.util.List;

class CommunityWriteCommentFragment$3 implements View.OnClickListener {
    final CommunityWriteCommentFragment fragment;

    CommunityWriteCommentFragment$3(CommunityWriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<PromptDialogItemBean> contents = new ArrayList<>();
        PromptDialogItemBean content = new PromptDialogItemBean();
        content.content = this.fragment.precautionDesc;
        content.type = 2;
        contents.add(content);
        BasePromptDialogFragment.newInstance(this.fragment.precautionTitle, contents).show(this.fragment.getActivity().getFragmentManager(), "prompt_dialog_tag");
    }
}
