/*
 * Read-only dialog that shows one stored login: it decrypts the password, fills a bound layout,
 * and offers OK and update buttons. The constructor looks up each required view and fails at once
 * if one is missing, then builds the binding and a shared PasswordState. HangulToggleListener
 * later reads that state and the binding to swap the shown password between its decrypted text and
 * a converted form, caching the converted text. Dismissing the dialog clears both plaintext
 * strings from the state.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.gridlayout.widget.GridLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import kr.ralnevio.app.znpasswordmanager.databinding.AccountDialogBinding;
import app.handlers.ActionClickListener;
import model.PasswordItem;
import kotlin.jvm.internal.Intrinsics;
import app.view.ViewLookup;
import converter.Crypter;
import kr.ralnevio.app.znpasswordmanager.App;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity;
import kr.ralnevio.app.znpasswordmanager.ui.OpenItemAction;

public final class AccountDialog extends AlertDialog {

    /**
     * The item being shown; DialogClickListener passes it to the update callback.
     */
    public final PasswordItem loginInfo;

    /**
     * Holds the views found in the constructor; HangulToggleListener reads it on each toggle
     * click.
     */
    public final AccountDialogBinding binding;

    /**
     * Toggle state shared with HangulToggleListener; it holds plaintext until dismiss() clears it.
     */
    public final AccountDialog.PasswordState passwordState;

    /**
     * The activity serves as the context, and infoListener is called with loginInfo when the
     * update button is pressed. A missing view ends in a NullPointerException, and the null checks
     * fail if the stored password or update time is null.
     */
    public AccountDialog(MainActivity c, PasswordItem loginInfo, OpenItemAction infoListener) {
        super(c, 0);
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(loginInfo, "loginInfo");
        this.loginInfo = loginInfo;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_account, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the error
        // at the end names the view that was not found.
        int missingId = R.id.tv_address;
        TextView tvAddress = (TextView) ViewLookup.findChildView(view, R.id.tv_address);
        if (tvAddress != null) {
            missingId = R.id.tv_id;
            TextView tvId = (TextView) ViewLookup.findChildView(view, R.id.tv_id);
            if (tvId != null) {
                missingId = R.id.tv_memo;
                TextView tvMemo = (TextView) ViewLookup.findChildView(view, R.id.tv_memo);
                if (tvMemo != null) {
                    missingId = R.id.tv_password;
                    TextView tvPassword = (TextView) ViewLookup.findChildView(view, R.id.tv_password);
                    if (tvPassword != null) {
                        missingId = R.id.tv_password_convert;
                        TextView tvPasswordConvert = (TextView) ViewLookup.findChildView(view, R.id.tv_password_convert);
                        if (tvPasswordConvert != null) {
                            missingId = R.id.tv_recent_update;
                            TextView tvRecentUpdate = (TextView) ViewLookup.findChildView(view, R.id.tv_recent_update);
                            if (tvRecentUpdate != null) {
                                missingId = R.id.tv_title_password;
                                // This view must exist, but it is not kept in the binding.
                                if (ViewLookup.findChildView(view, R.id.tv_title_password) != null) {
                                    // The inflated root must be a GridLayout, because any other
                                    // root type fails this cast.
                                    GridLayout root = (GridLayout) view;
                                    this.binding = new AccountDialogBinding(root, tvAddress, tvId, tvMemo, tvPassword, tvPasswordConvert, tvRecentUpdate);
                                    DialogClickListener listener = new DialogClickListener(infoListener, this);
                                    // This state is created before any click can reach
                                    // HangulToggleListener, which reads it.
                                    this.passwordState = new AccountDialog.PasswordState(0);
                                    Window window = this.getWindow();
                                    if (window != null) {
                                        // FLAG_SECURE: the window showing the decrypted
                                        // password is kept out of screenshots and non-secure
                                        // displays.
                                        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                    }

                                    this.setView(root);
                                    this.setTitle(loginInfo.name);
                                    tvAddress.setText(loginInfo.address);
                                    tvId.setText(loginInfo.userId);
                                    // The stored field holds ciphertext and is decrypted with the
                                    // app-wide Crypter from App.Providers.
                                    Crypter crypto = App.Providers.getCrypto();
                                    String encrypted = loginInfo.password;
                                    Intrinsics.checkNotNull(encrypted);
                                    String decrypted = crypto.decrypt(encrypted);
                                    // The dialog opens on the decrypted text, so the first toggle
                                    // click shows the converted form.
                                    this.passwordState.originShown = true;
                                    this.passwordState.origin = decrypted;
                                    tvPassword.setText(decrypted);
                                    HangulToggleListener hangulToggle = new HangulToggleListener(this);
                                    String origin = this.passwordState.origin;
                                    boolean hasHangul;
                                    if (origin != null) {
                                        // Matches when the password contains at least one Hangul
                                        // compatibility consonant, compatibility vowel or
                                        // precomposed syllable. Plain ASCII does not match, and in
                                        // that case the visibility and handler of the convert view
                                        // are left untouched here.
                                        Pattern pattern = Pattern.compile(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        hasHangul = pattern.matcher(origin).matches();
                                    } else {
                                        hasHangul = false;
                                    }
                                    if (hasHangul) {
                                        tvPasswordConvert.setVisibility(View.VISIBLE);
                                        // Clicks on the convert view reach hangulToggle through
                                        // ActionClickListener.
                                        tvPasswordConvert.setOnClickListener(new ActionClickListener(1, hangulToggle));
                                    }

                                    tvMemo.setText(loginInfo.memo);
                                    String recentUpdate = this.getContext().getString(R.string.recent_update);
                                    Long updatedAt = loginInfo.updatedAt;
                                    Intrinsics.checkNotNull(updatedAt);
                                    // updatedAt is in epoch milliseconds. SimpleDateFormat uses
                                    // the default locale and time zone, and the pattern gives
                                    // year.month.day then the hour and minute in 24-hour time.
                                    Date date = new Date(updatedAt);
                                    tvRecentUpdate.setText(recentUpdate + " : " + (new SimpleDateFormat("yyyy.MM.dd HH:mm")).format(date));
                                    // Both buttons share one listener, and it acts only on
                                    // BUTTON_NEUTRAL.
                                    this.setButton(DialogInterface.BUTTON_POSITIVE, this.getContext().getString(android.R.string.ok), listener);
                                    this.setButton(DialogInterface.BUTTON_NEUTRAL, this.getContext().getString(R.string.update), listener);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns missingId
        // into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void dismiss() {
        // The references to the decrypted and converted password are dropped before the normal
        // dismissal runs.
        this.passwordState.origin = null;
        this.passwordState.changed = null;
        super.dismiss();
    }

    /**
     * Mutable holder for the toggle: originShown says which text is displayed, origin is the
     * decrypted password, and changed caches the converted form.
     */
    public static final class PasswordState {
        public boolean originShown = true;
        public String origin = null;
        public String changed = null;

        /**
         * The int argument is ignored, so both constructors leave the field defaults in place.
         */
        public PasswordState(int mask) {
        }

        public PasswordState() {
            this(0);
        }

        @Override
        public final boolean equals(Object other) {
            // Value equality over all three fields, where two null strings count as equal.
            if (this == other) {
                return true;
            } else if (!(other instanceof AccountDialog.PasswordState)) {
                return false;
            } else {
                AccountDialog.PasswordState state = (AccountDialog.PasswordState) other;
                if (this.originShown != state.originShown) {
                    return false;
                } else if (!Intrinsics.areEqual(this.origin, state.origin)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.changed, state.changed);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Combines the three fields with a factor of 31. For example, originShown true with
            // both strings null gives (1*31 + 0)*31 + 0 = 961.
            int result = (this.originShown ? 1 : 0) * 31;
            result = (result + (this.origin == null ? 0 : this.origin.hashCode())) * 31;
            return result + (this.changed != null ? this.changed.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "PassPair(originShown=" + this.originShown + ", origin=" + this.origin + ", changed=" + this.changed + ')';
        }
    }
}
