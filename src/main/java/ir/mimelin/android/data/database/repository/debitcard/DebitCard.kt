/*
 * Holds one saved card as mutable fields with a random id made at construction. Alongside it sits
 * a fixed bank table, shared by every caller, that screens use to match a card to a bank name and
 * logo. The class itself never validates the number and never links a card to an entry of the
 * table. Any lookup against the bins happens outside it.
 */
package ir.mimelin.android.data.database.repository.debitcard

import ir.mimelin.android.R
import java.io.Serializable
import java.util.UUID

/**
 * A bank card the user saved. The bank is known from the card number's first six digits (its
 * bin), see getBankList.
 */
class DebitCard : Serializable {

    /**
     * Each object gets a fresh random UUID string, so two cards made with the same number still
     * differ by id. A card restored through Java serialization keeps the id it was saved with.
     */
    var id: String = UUID.randomUUID().toString()
    /**
     * This is empty, not null, until it is set. It is free text and is not checked against the
     * banks table.
     */
    var bankName: String = ""
    /**
     * Kept as a string exactly as given, so leading zeros and any separators survive. Nothing here
     * strips or checks the digits.
     */
    var cardNumber: String = ""
    /**
     * These optional details stay null until set. The expiry month and year are strings, so their
     * format is whatever the caller stores.
     */
    var ownerName: String? = null
    var expYear: String? = null
    var expMonth: String? = null
    var iban: String? = null
    var ownsTheCard: Boolean = false

    /**
     * A read-only mirror of ownsTheCard, which Java callers see as isOwnsTheCard().
     */
    val isOwnsTheCard: Boolean
        get() = ownsTheCard

    /** One bank: its name, Persian name, card bins and logo. */
    class Bank(
        val bankName: String,
        val persianName: String,
        val bins: List<String>?,
        val logo: Int
    )

    companion object {

        /**
         * Built once, when the companion is first loaded, and then shared by every caller as a
         * read-only list. Several banks carry more than one bin, and the entries follow no sorted
         * order. A lookup therefore has to scan every entry and every bin in it. The bins
         * parameter is typed as nullable even though every entry here sets it, so code that reads
         * it still has to handle null.
         */
        private val banks = listOf(
            Bank("melli", "بانک ملی ایران", listOf("603799", "170019"), R.drawable.bank_logo_melli),
            Bank("sepah", "بانک سپه", listOf("589210"), R.drawable.bank_logo_sepah),
            Bank("toseeSaderat", "بانک توسعه صادرات", listOf("627648", "207177"), R.drawable.bank_logo_tosee_saderat),
            Bank("sanatMadan", "بانک صنعت و معدن", listOf("627961"), R.drawable.bank_logo_sanat_madan),
            Bank("keshavarzi", "بانک کشاورزی", listOf("603770", "639217"), R.drawable.bank_logo_keshavarzi),
            Bank("maskan", "بانک مسکن", listOf("628023"), R.drawable.bank_logo_maskan),
            Bank("postBank", "پست بانک ایران", listOf("627760"), R.drawable.bank_logo_post),
            Bank("toseeTaavon", "بانک توسعه تعاون", listOf("502908"), R.drawable.bank_logo_tosee_taavon),
            Bank("eghtesadNovin", "بانک اقتصاد نوین", listOf("627412"), R.drawable.bank_logo_eghtesad_novin),
            Bank("parsian", "بانک پارسیان", listOf("622106", "627884", "639194"), R.drawable.bank_logo_parsian),
            Bank("pasargad", "بانک پاسارگاد", listOf("639347", "502229"), R.drawable.bank_logo_pasargad),
            Bank("karafarin", "بانک کارآفرین", listOf("627488", "502910"), R.drawable.bank_logo_karafarin),
            Bank("saman", "بانک سامان", listOf("621986", "672041"), R.drawable.bank_logo_saman),
            Bank("sina", "بانک سینا", listOf("639346"), R.drawable.bank_logo_sina),
            Bank("sarmayeh", "بانک سرمایه", listOf("639607"), R.drawable.bank_logo_sarmayeh),
            Bank("ayandeh", "بانک آینده", listOf("636214"), R.drawable.bank_logo_ayandeh),
            Bank("shahr", "بانک شهر", listOf("502806", "504706"), R.drawable.bank_logo_shahr),
            Bank("dey", "بانک دی", listOf("502938", "502937"), R.drawable.bank_logo_dey),
            Bank("saderat", "بانک صادرات ایران", listOf("603769"), R.drawable.bank_logo_saderat),
            Bank("mellat", "بانک ملت", listOf("610433", "991975"), R.drawable.bank_logo_mellat),
            Bank("tejarat", "بانک تجارت", listOf("627353", "585983"), R.drawable.bank_logo_tejarat),
            Bank("refah", "بانک رفاه کارگران", listOf("589463"), R.drawable.bank_logo_refah),
            Bank("ansar", "بانک انصار", listOf("627381"), R.drawable.bank_logo_ansar),
            Bank("iranZamin", "بانک ایران زمین", listOf("505785"), R.drawable.bank_logo_iran_zamin),
            Bank("hekmat", "بانک حکمت ایرانیان", listOf("636949"), R.drawable.bank_logo_hekmat),
            Bank("gardeshgari", "بانک گردشگری", listOf("505416"), R.drawable.bank_logo_gardeshgari),
            Bank("mehrIran", "بانک قرض‌الحسنه مهر ایران", listOf("606373"), R.drawable.bank_logo_mehr_iran),
            Bank("etebariTosee", "موسسه اعتباری توسعه", listOf("628157"), R.drawable.bank_logo_etebari_tosee),
            Bank("kosar", "موسسه اعتباری کوثر", listOf("505801"), R.drawable.bank_logo_kosar),
            Bank("mehrEghtesad", "بانک مهر اقتصاد", listOf("639370"), R.drawable.bank_logo_mehr_eghtesad),
            Bank("ghavamin", "بانک قوامین", listOf("639599"), R.drawable.bank_logo_ghavamin),
            Bank("resalat", "بانک قرض‌الحسنه رسالت", listOf("504172"), R.drawable.bank_logo_resalat),
            Bank("khavarmianeh", "بانک خاورمیانه", listOf("505809"), R.drawable.bank_logo_khavarmianeh),
            Bank("melal", "موسسه اعتباری ملل", listOf("606256"), R.drawable.bank_logo_melal)
        )

        /**
         * Returns the same shared list instance on every call, in declaration order, with nothing
         * copied.
         */
        @JvmStatic
        fun getBankList(): List<Bank> = banks
    }
}
