/*
 * Asks for a price. The edit field accepts only input that passes DecimalInputFilter, and the
 * confirm button is enabled only while the field has text. Confirm parses the text as a double,
 * passes it to PriceListener and closes the dialog.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zalletia.edu.R;
import com.zalletia.edu.views.widgets.DecimalInputFilter;

public class PriceDialog extends BaseDialog {

    public PriceDialog(Context context) {
        super(context);
    }

    public void showPriceDialog(PriceListener listener) {
        super.show();

        Button confirmBtn = (Button) this.view.findViewById(R.id.btnPriceConfirm);
        EditText editText = (EditText) this.view.findViewById(R.id.editPrice);

        // Replaces any filters set in the layout with the single decimal filter.
        editText.setFilters(new InputFilter[]{new DecimalInputFilter()});

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state tracks the length after each edit: typing "1" enables confirm,
                // and deleting it disables confirm again.
                if (s.length() > 0) {
                    confirmBtn.setEnabled(true);
                } else {
                    confirmBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmBtn.setOnClickListener(v -> {
            // The text is trimmed first, so " 12.5 " parses to 12.5. The listener is called
            // unchecked, so callers must pass a non-null one.
            double price = Double.parseDouble(editText.getText().toString().trim());
            listener.onPriceConfirm(price);
            dismissDialog();
        });

    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_price;
    }

    public interface PriceListener {
        void onPriceConfirm(double price);
    }
}
