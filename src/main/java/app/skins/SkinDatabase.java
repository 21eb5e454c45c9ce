/*
 * Keeps a local SQLite list of saved skins in one table, adding, removing and listing rows by
 * preview, texture and position. Each row also stores those three values joined into one string,
 * which deleteSkin uses as its match key. Each method opens the database on demand through
 * SQLiteOpenHelper.
 */
package app.skins;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import models.SkinItem;

public class SkinDatabase extends SQLiteOpenHelper {
    public Context context;

    public SkinDatabase(Context context) {
        super(context, "MCSkins.sqlite", null, 1);
        this.context = context;
    }

    public void insertSkin(String skinPreview, String skinTexture, int skinPosition) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("SkinPreview", skinPreview);
        contentValues.put("SkinTexture", skinTexture);
        contentValues.put("SkinPosition", skinPosition);
        // For example, preview "a", texture "b" and position 3 give the key "ab3".
        contentValues.put("AllData", skinPreview + skinTexture + skinPosition);
        // No uniqueness is enforced, so inserting the same skin twice creates two rows.
        sqLiteDatabase.insert("AudioTable", null, contentValues);
        sqLiteDatabase.close();
    }

    public void deleteSkin(String skinPreview, String skinTexture, int skinPosition) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Removes every row whose joined key matches, duplicates included.
        sqLiteDatabase.delete("AudioTable", "AllData = ?", new String[]{skinPreview + skinTexture + skinPosition});
    }

    public ArrayList<SkinItem> getAllSkins() {
        ArrayList<SkinItem> fullList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM AudioTable";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, which returns the empty list.
        if (cursor.moveToFirst()) {
            do {
                String skinPreview = cursor.getString(cursor.getColumnIndex("SkinPreview"));
                String skinTexture = cursor.getString(cursor.getColumnIndex("SkinTexture"));
                // SkinPosition is declared as a TEXT column, and getInt converts the stored value
                // back to a number.
                int skinPosition = cursor.getInt(cursor.getColumnIndex("SkinPosition"));
                // Rows carry no lock state, so every returned skin is built unlocked.
                fullList.add(new SkinItem(skinPreview, skinTexture, skinPosition, false));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return fullList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AudioTable(SkinPreview TEXT,SkinTexture TEXT,SkinPosition TEXT,AllData TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, with all saved skins, before recreating it.
        db.execSQL("DROP TABLE IF EXISTS AudioTable");
        onCreate(db);
    }
}
