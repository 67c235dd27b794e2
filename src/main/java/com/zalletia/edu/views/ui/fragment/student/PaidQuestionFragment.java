/*
 * Lets the student pick or type a fee for a paid question, then hands that fee to the enclosing
 * AskDialogFragment. The amount comes either from one of three preset radio buttons or from
 * textAskFee, which is filled through an input dialog. Picking a preset empties textAskFee, and
 * tapping textAskFee clears the preset, so usually only one source holds a value. When paying, a
 * checked preset wins over typed text.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseFragment;
import com.zalletia.edu.views.ui.dialogs.InputDialog;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

/**
 * 付费提问
 */

public class PaidQuestionFragment extends BaseFragment {

    private static PaidQuestionFragment instance;

    /**
     * Creates one shared instance on first call, under a lock on the class.
     */
    public static PaidQuestionFragment getInstance() {
        synchronized (PaidQuestionFragment.class) {
            if (instance == null) {
                instance = new PaidQuestionFragment();
            }
        }
        return instance;
    }

    @BindView(R.id.textAskFee)
    TextView textAskFee;
    @BindView(R.id.askPriceGroup)
    RadioGroup askPriceGroup;
    @BindView(R.id.askPriceButton1)
    RadioButton askPriceButton1;
    @BindView(R.id.askPriceButton2)
    RadioButton askPriceButton2;
    @BindView(R.id.askPriceButton3)
    RadioButton askPriceButton3;

    @OnClick({ R.id.btnPayAsk, R.id.textAskFee })
    void onClicked(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnPayAsk:
                // Starts from the typed text and lets a checked preset overwrite it. For example,
                // typed "5" with the second preset checked gives "8", while typed "5" with none
                // checked gives "5".
                String fee = textAskFee.getText().toString().trim();
                if (askPriceButton1.isChecked()) {
                    fee = "2";
                }
                else if (askPriceButton2.isChecked()) {
                    fee = "8";
                }
                else if (askPriceButton3.isChecked()) {
                    fee = "10";
                }
                // An empty fee means no preset is checked and nothing was typed.
                if (TextUtils.isEmpty(fee)) {
                    showShortToast("请选择或输入金额");
                    return;
                }
                // An amount with no nonzero digit (0, 0.00, 00) is refused. The amount is checked
                // as text and is not parsed as a number.
                if (!fee.matches(".*[1-9].*")) {
                    showShortToast("请输入大于0的金额");
                    return;
                }
                // Payment is done by the parent, so this fragment must sit inside an
                // AskDialogFragment or the cast throws.
                AskDialogFragment askDialog = (AskDialogFragment)getParentFragment();
                askDialog.payQuestion(fee);
                break;
            case R.id.textAskFee:
                // Clearing the group also fires the listener set in initData, which empties
                // textAskFee before the dialog opens.
                askPriceGroup.clearCheck();
                View dialogView = LayoutInflater.from(hostContext).inflate(R.layout.view_price_input, null, false);
                EditText inputText = dialogView.findViewById(R.id.askPrice);
                inputText.setFilters(new InputFilter[]{new DecimalInputFilter()});
                InputDialog inputDialog = new InputDialog(hostContext, dialogView, true);
                // On the keyboard's done action the dialog is closed and a non-empty entry is
                // copied to textAskFee. Returning false leaves the key event to its default
                // handling.
                inputText.setOnEditorActionListener((v1, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        inputDialog.dismiss();
                        String inString = inputText.getText().toString().trim();
                        if (TextUtils.isEmpty(inString)) {
                            showShortToast("请输入金额");
                            return false;
                        }
                        textAskFee.setText(inString);
                    }
                    return false;
                });
                // Copies a non-empty entry on any dismissal, so the amount is kept even when the
                // dialog closes without the done action. An empty entry leaves textAskFee as it
                // is.
                inputDialog.setOnDismissListener(dialog -> {
                    String text = inputText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        textAskFee.setText(text);
                    }
                });
                inputDialog.show();
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Any change of the preset choice empties the typed amount and shows the hint, so the
        // field never shows a figure that the checked preset would override.
        askPriceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            textAskFee.setText("");
            textAskFee.setHint("请输入其他金额");
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paid_question;
    }

    @Override
    protected void initListeners() {

    }
}
