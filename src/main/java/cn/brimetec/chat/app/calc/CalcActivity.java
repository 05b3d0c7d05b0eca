package cn.brimetec.chat.app.calc;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher screen that logout and UIUtils.toCalc return to. Its content is not part of this
 * code.
 */
public class CalcActivity extends FragmentActivity {
}
