/*
 * Moves focus from one field to the next once its text holds two or more characters.
 * beforeTextChanged keeps the old text when an edit starts at index 2 or later.
 */
package app.bank.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;

public final class TwoDigitFocusWatcher implements TextWatcher {
    public EditText input;
    public EditText nextField;

    public String previousText;


    public HashMap<String, Integer> icons = new HashMap<>();

    public TwoDigitFocusWatcher(EditText input, EditText next) {
        this.input = input;
        nextField =next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (start >= 2)
            previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
         }



    @Override
    public void afterTextChanged(Editable s) {
        // This is checked after every edit, so deleting from three characters down to two also
        // moves focus.
        if(input.getText().length()>=2)
            nextField.requestFocus();
    }




}
