/*
 * Opens the SQLite database file of the given name at schema version 1 and creates the debit_card
 * table the first time the file is opened.
 */
package db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's database on the device, in the file given by DatabaseNameFactory. Its schema is
 * the debit card table that LocalRepository keeps.
 */
class Repository(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {

    /**
     * Runs only when the file has no schema yet. The id primary key is what keeps
     * LocalRepository's update-then-insert to one row per card.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE debit_card (id TEXT PRIMARY KEY, bank_name TEXT NOT NULL, card_number TEXT NOT NULL, " +
                "owner_name TEXT, exp_year TEXT, exp_month TEXT, iban TEXT, owns_the_card INTEGER NOT NULL)"
        )
    }

    /**
     * SQLiteOpenHelper calls this only when the file's stored version is below the 1 passed above.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
