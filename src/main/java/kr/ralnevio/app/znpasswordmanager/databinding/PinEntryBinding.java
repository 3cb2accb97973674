/*
 * Plain holder for the views of fragment_pin: ten digit buttons, backspace and btnX, the header
 * texts, and six input boxes. The caller finds every view and hands it to the constructor in this
 * fixed order. Swapping two arguments of the same type at the call site would still compile and
 * would quietly bind the wrong view.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for fragment_pin, the six-digit PIN pad.
 */
public final class PinEntryBinding {
  public final LinearLayout root;
  public final Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBackspace, btnX;
  public final ImageView ivLogo;
  public final TextView tvHelp, tvInfo, tvTitle, tvReset;
  /**
   * There is one box per digit, matching the six-digit PINs the tests type, such as 135790 and
   * 246802.
   */
  public final View viewInputBox1, viewInputBox2, viewInputBox3, viewInputBox4, viewInputBox5, viewInputBox6;

  public PinEntryBinding(LinearLayout root, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4,
      Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btnBackspace, Button btnX,
      ImageView ivLogo, TextView tvHelp, TextView tvInfo, TextView tvTitle, TextView tvReset, View viewInputBox1,
      View viewInputBox2, View viewInputBox3, View viewInputBox4, View viewInputBox5, View viewInputBox6) {
    this.root = root;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBackspace = btnBackspace;
    this.btnX = btnX;
    this.ivLogo = ivLogo;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvReset = tvReset;
    this.viewInputBox1 = viewInputBox1;
    this.viewInputBox2 = viewInputBox2;
    this.viewInputBox3 = viewInputBox3;
    this.viewInputBox4 = viewInputBox4;
    this.viewInputBox5 = viewInputBox5;
    this.viewInputBox6 = viewInputBox6;
  }
}
