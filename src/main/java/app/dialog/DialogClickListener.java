/*
 * Button listener for AccountDialog that forwards the dialog's login item to the update callback
 * when the neutral button is pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kr.ralnevio.app.znpasswordmanager.ui.OpenItemAction;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds the OpenItemAction passed in, typed as Function1 so that invoke() receives the item as
     * an untyped argument.
     */
    public final Function1 infoListener;
  public final AccountDialog dialog;

  public DialogClickListener(OpenItemAction listener, AccountDialog dialog) {

        this.infoListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // BUTTON_NEUTRAL is the update button. OK shares this listener and only closes
        // the dialog.
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            this.infoListener.invoke(this.dialog.loginInfo);
        }
    }
  }
