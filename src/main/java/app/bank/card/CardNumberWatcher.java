/*
 * Formats a card number field as groups of four digits joined by dashes, and shows an icon chosen
 * by the first six digits. onTextChanged updates the icon and the optional prefix panel, and
 * records where an edit happened. afterTextChanged then strips the dashes and puts them back in
 * place, detaching itself while it rewrites the text. Whether that formatting runs depends on
 * static flags in CardFormState, and which flag is used depends on whether a prefix panel was
 * supplied. At nineteen characters, which is sixteen digits plus three dashes, focus moves to the
 * next field.
 */
package app.bank.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.top.lib.mpl.R;

import java.util.HashMap;

public final class CardNumberWatcher implements TextWatcher {
    public AutoCompleteTextView input;
    public LinearLayout prefixLayout;
    /**
     * Maps a six-digit prefix, written without dashes, to a drawable resource; several prefixes
     * share one resource.
     */
    public HashMap<String, Integer> bankIcons = new HashMap<>();
    /**
     * Supplied by the caller; a numeric six-digit prefix that is absent from this map makes
     * prefixLayout visible.
     */
    public HashMap<String, Boolean> knownPrefixes;
    public ImageView bankIconView;
    public TextView nextField;
    public String changedText,previousText;
    /**
     * Set to true by onTextChanged for an addition at a group boundary, an addition at or past
     * index 19, or a removal at a dash position.
     */
    public boolean separatorAtEnd,separatorAtDelimiter, separatorAfterDelete,lengthChanged;


    public CardNumberWatcher(AutoCompleteTextView input, ImageView bankIconView,HashMap<String, Boolean> knownPrefixes,LinearLayout prefixedLayout, TextView next) {
        this.input = input;
        lengthChanged = false;
        separatorAtDelimiter = false;
        separatorAtEnd= false ;
        separatorAfterDelete= false ;
        this.bankIconView = bankIconView;
        this.knownPrefixes = knownPrefixes;
        this.prefixLayout =prefixedLayout;
        this.nextField = next;

        bankIcons.put("603799", R.drawable.bank_meli_iran_pec);
        bankIcons.put("589210", R.drawable.bank_sepah_pec);
        bankIcons.put("627648", R.drawable.bank_tosee_saderat_pec);
        bankIcons.put("207177", R.drawable.bank_tosee_saderat_pec);
        bankIcons.put("627961", R.drawable.bank_sanaat_o_maadan_pec);
        bankIcons.put("603770", R.drawable.bank_keshavarzi_pec);
        bankIcons.put("639217", R.drawable.bank_keshavarzi_pec);
        bankIcons.put("628023", R.drawable.bank_maskan_pec);
        bankIcons.put("627760", R.drawable.bank_post_nabk_pec);
        bankIcons.put("502908", R.drawable.bank_toose_taavon_pec);
        bankIcons.put("627412", R.drawable.bank_eghtesad_novin_pec);
        bankIcons.put("622106", R.drawable.bank_parsian_pec);
        bankIcons.put("627884", R.drawable.bank_parsian_pec);
        bankIcons.put("639194", R.drawable.bank_parsian_pec);
        bankIcons.put("639347", R.drawable.bank_pasargad_pec);
        bankIcons.put("502229", R.drawable.bank_pasargad_pec);
        bankIcons.put("627488", R.drawable.bank_karafarin_pec);
        bankIcons.put("502910", R.drawable.bank_karafarin_pec);
        bankIcons.put("621986", R.drawable.bank_saman_pec);
        bankIcons.put("639346", R.drawable.bank_sina_pec);
        bankIcons.put("639607", R.drawable.bank_sarmaye_pec);
        bankIcons.put("636214", R.drawable.bank_ayande_pec);
        bankIcons.put("502806", R.drawable.bank_shahr_pec);
        bankIcons.put("504706", R.drawable.bank_shahr_pec);
        bankIcons.put("502938", R.drawable.bank_dey_pec);
        bankIcons.put("603769", R.drawable.bank_saderat_pec);
        bankIcons.put("610433", R.drawable.bank_mellat_pec);
        bankIcons.put("991975", R.drawable.bank_mellat_pec);
        bankIcons.put("627353", R.drawable.bank_tejarat_pec);
        bankIcons.put("589463", R.drawable.bank_refah_pec);
        bankIcons.put("627381", R.drawable.bank_ansar_pec);
        bankIcons.put("505785", R.drawable.bank_iran_zamin_pec);
        bankIcons.put("585983", R.drawable.bank_tejarat_pec);
        bankIcons.put("636949", R.drawable.bank_hekmat_pec);
        bankIcons.put("505416", R.drawable.bank_gardeshgari_pec);
        bankIcons.put("606373", R.drawable.bank_gh_mehr);
        bankIcons.put("628157", R.drawable.bank_etebarie_tosee_pec);
        bankIcons.put("505801", R.drawable.bank_kosar_pec);
        bankIcons.put("639370", R.drawable.bank_mehr_pec);
        bankIcons.put("639599", R.drawable.bank_ghavamin_pec);
        bankIcons.put("170019", R.drawable.bank_meli_iran_pec);
        bankIcons.put("502937", R.drawable.bank_dey_pec);
        bankIcons.put("504172", R.drawable.bank_resalat_pec);
        bankIcons.put("505809", R.drawable.bank_khavar_pec);
        bankIcons.put("606256", R.drawable.bank_melal_pec);
        bankIcons.put("672041", R.drawable.bank_saman_pec);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the old text only when the edit starts at index 19 or later, that is, at or past
        // the end of a full dashed number.
        if (start >= 19)
            previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Seven characters, counting the first dash, carry six digits; for example, "1234-56"
        // becomes "123456" once the dashes are removed.
        if(input.getText().toString().length() >=7){
            bankIconView.setVisibility(View.VISIBLE);


            if(prefixLayout != null) {
                try {
                    // A prefix with non-digits fails the parse, and the empty catch then leaves
                    // the panel as it is.
                    Integer.parseInt(input.getText().toString().replace("-", "").substring(0, 6));
                    if (knownPrefixes.get(input.getText().toString().replace("-", "").substring(0, 6))==null) {
                        prefixLayout.setVisibility(View.VISIBLE);
                    }
                }catch (Exception ex0){}
            }

            try {
                // An unknown prefix gets null from the map, and unboxing that null for
                // setImageResource throws a NullPointerException, so the catch falls back to the
                // default icon.
                bankIconView.setImageResource(bankIcons.get(input.getText().toString().replace("-", "").substring(0, 6)));
            } catch (Exception e) {
                bankIconView.setImageResource(R.drawable.default_bank_pec);
            }

        }else if (input.getText().toString().length() < 7) {
            bankIconView.setVisibility(View.INVISIBLE);
            if(prefixLayout!=null)
                 prefixLayout.setVisibility(View.GONE);
        }

        // Fewer characters removed than added counts as an addition; a same-length replacement
        // falls into the removal branch.
        if (before < count) { // Character(s) added

            // In the dashed layout the dashes sit at indexes 4, 9 and 14, so an insertion at 3, 8
            // or 13 completes a group of four.
            if (start == 3 || start == 8 || start == 13) {
                changedText = s.toString();
                separatorAtDelimiter = true;
            }
            else if (start >= 19) {
                changedText = s.toString();
                separatorAtEnd = true;
            }


        } else {
            // Character(s) removed
            if (start == 4 || start == 9 || start == 14) {
                // Index 4, 9 or 14 is a dash position, so this removal hit a separator.
                changedText = s.toString();
                separatorAfterDelete = true;
            }
        }


    }
    @Override
    public void afterTextChanged(Editable s) {

        try {

            // Formatting is skipped when the CardFormState flag for this kind of watcher, with or
            // without a prefix panel, is set.
            if ((prefixLayout != null && !CardFormState.skipFormatWithPrefixLayout) || (prefixLayout == null && !CardFormState.skipFormatWithoutPrefixLayout)) {
                // Detaching first keeps the setText below from calling this watcher again from
                // inside itself.
                input.removeTextChangedListener(this);
                String formattedString = s.toString().replaceAll("-", "");
                // Digits are regrouped by count; for example, nine digits "123456789" become
                // "1234-5678-9", and every digit past the twelfth stays in the last group.
                if (formattedString.length() > 12) {
                    formattedString=formattedString.substring(0, 4)+"-"+formattedString.substring(4,8)+"-"
                            +formattedString.substring(8,12)+"-"+formattedString.substring(12);
                }else if (formattedString.length() > 8) {
                    formattedString=formattedString.substring(0, 4)+"-"+formattedString.substring(4,8)+"-"
                            +formattedString.substring(8);
                }else if (formattedString.length() > 4) {
                    formattedString=formattedString.substring(0, 4)+"-"+formattedString.substring(4);
                }
                input.setText(formattedString);


                // Keep the cursor at end
                input.setSelection(input.getText().length());
                input.addTextChangedListener(this);
            }
        } catch (NumberFormatException e1) {

            // If a NumberFormatException escapes after the listener was removed, it is attached
            // again here so later edits are still formatted; other exceptions are not caught.
            input.addTextChangedListener(this);

        }
        if (input.getText().length() == 19) {
            nextField.requestFocus();
        }
    }

    }
