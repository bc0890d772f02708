/*
 * Looks up a label's text in a table whose rows follow the ButtonLabel order and whose columns
 * follow the Language order. Only a default locale exactly equal to Locale.JAPAN selects the
 * Japanese column; everything else gets English.
 */
package ad.layout;

import java.util.Locale;

final class StringResources {

    public static String getLocalizedText(ButtonLabel button) {
        String ret = "";
        String[][] texts = { { "アプリ終了", "Exit"}, { "キャンセル", "Cancel"}, { "ダウンロード", "Download"}, { "もっと見る", "Check!"}, { "アプリを終了します。\nよろしいですか？", "Do you finish this application?" } };

        int row = button.ordinal();
        // An ordinal with no matching row returns the empty string instead of throwing.
        if(texts.length >= row + 1){
            Locale currentLocale = Locale.getDefault();
            Language language = Language.En;
            if (Locale.JAPAN.equals(currentLocale)) {
                language = Language.Ja;
            }
            int column = language.ordinal();      // 言語

            ret = texts[row][column];
        }
        return ret;
    }
}
