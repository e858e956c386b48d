/*
 * Watches a short field: once its text holds two or more characters, focus moves to the given
 * button and the soft keyboard is hidden through the activity's InputMethodManager, using the
 * field's window token. beforeTextChanged keeps the old text only when an edit starts at index 2
 * or later.
 */
package app.bank.card;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

public final class FocusAndHideKeyboardWatcher implements TextWatcher {
    public EditText input;
    public Button nextButton;
    public Activity activity;
    public String previousText;

    public HashMap<String, Integer> icons = new HashMap<>();

    public FocusAndHideKeyboardWatcher(EditText input, Button next,Activity activity) {
        this.input = input;
        this.nextButton =next;
        this.activity = activity;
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
        // moves focus and hides the keyboard.
        if(input.getText().length()>=2) {
            nextButton.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
