/*
 * Shows a small popup built from popup_chat_control beside an anchor view: it sits to the anchor's
 * right, vertically centered and 10dp away, slides in from the left and fades out, each animation
 * taking 200 ms.
 */
package com.lzx.multimodal.ui.chat.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import com.lzx.base.base.BasePopup;
import com.lzx.multimodal.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ChatControlPopup extends BasePopup {

    public ChatControlPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_chat_control);
        setBackground(0);
        setPopupGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
        setOffsetX(AutoSizeUtils.dp2px(getContext(),10));
        // Back press and outside taps cannot close it, and the window takes no touches, so only a
        // call to dismiss in code removes it.
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setTouchable(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.LEFT).duration(200)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().duration(200)).toDismiss();
    }
}
