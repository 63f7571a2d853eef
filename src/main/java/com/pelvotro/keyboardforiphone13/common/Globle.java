/*
 * Holds the tables for the fancy-text screens and the helpers that pass a result on. Row i of
 * nameStyle is the style named font[i], and column c in a row stands in for the letter 'a' + c, so
 * a lower-case letter indexes by ch - 'a'. decorative holds frames and myArray holds faces, each a
 * separate list of 22 entries. The three helpers copy to the clipboard, send to one named app, or
 * open the system chooser.
 */
package com.pelvotro.keyboardforiphone13.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * The fancy-text styles: font names the rows, nameStyle holds 26 styled letters a..z for each
 * style, decorative wraps the text ("abc") and myArray adds a face; the share helpers send a
 * result on.
 */
public class Globle {
    /**
     * Holds 22 names, one per nameStyle row, so adding a style means adding both entries at the
     * same index.
     */
    public static String[] font = {"Bold", "Italic", "Bold Italic", "Script", "Bold Script", "Fraktur", "Bold Fraktur", "Double Struck", "Sans", "Sans Bold", "Sans Italic", "Sans Bold Italic", "Monospace", "Circled", "Fullwidth", "Parenthesized", "Squared", "Negative Circled", "Negative Squared", "Small Caps", "Upside Down", "Regional"};

    /**
     * Every row must keep exactly 26 entries in a..z order, or letters after a gap map to the
     * wrong glyph or run past the end. Example: "cab" in row 2 (Bold Italic) takes columns 2, 0
     * and 1. Some rows reuse a plain letter where there is no styled form, such as "x" in Small
     * Caps.
     */
    public static String[][] nameStyle = {
            {"𝐚","𝐛","𝐜","𝐝","𝐞","𝐟","𝐠","𝐡","𝐢","𝐣","𝐤","𝐥","𝐦","𝐧","𝐨","𝐩","𝐪","𝐫","𝐬","𝐭","𝐮","𝐯","𝐰","𝐱","𝐲","𝐳"},
            {"𝑎","𝑏","𝑐","𝑑","𝑒","𝑓","𝑔","ℎ","𝑖","𝑗","𝑘","𝑙","𝑚","𝑛","𝑜","𝑝","𝑞","𝑟","𝑠","𝑡","𝑢","𝑣","𝑤","𝑥","𝑦","𝑧"},
            {"𝒂","𝒃","𝒄","𝒅","𝒆","𝒇","𝒈","𝒉","𝒊","𝒋","𝒌","𝒍","𝒎","𝒏","𝒐","𝒑","𝒒","𝒓","𝒔","𝒕","𝒖","𝒗","𝒘","𝒙","𝒚","𝒛"},
            {"𝒶","𝒷","𝒸","𝒹","ℯ","𝒻","ℊ","𝒽","𝒾","𝒿","𝓀","𝓁","𝓂","𝓃","ℴ","𝓅","𝓆","𝓇","𝓈","𝓉","𝓊","𝓋","𝓌","𝓍","𝓎","𝓏"},
            {"𝓪","𝓫","𝓬","𝓭","𝓮","𝓯","𝓰","𝓱","𝓲","𝓳","𝓴","𝓵","𝓶","𝓷","𝓸","𝓹","𝓺","𝓻","𝓼","𝓽","𝓾","𝓿","𝔀","𝔁","𝔂","𝔃"},
            {"𝔞","𝔟","𝔠","𝔡","𝔢","𝔣","𝔤","𝔥","𝔦","𝔧","𝔨","𝔩","𝔪","𝔫","𝔬","𝔭","𝔮","𝔯","𝔰","𝔱","𝔲","𝔳","𝔴","𝔵","𝔶","𝔷"},
            {"𝖆","𝖇","𝖈","𝖉","𝖊","𝖋","𝖌","𝖍","𝖎","𝖏","𝖐","𝖑","𝖒","𝖓","𝖔","𝖕","𝖖","𝖗","𝖘","𝖙","𝖚","𝖛","𝖜","𝖝","𝖞","𝖟"},
            {"𝕒","𝕓","𝕔","𝕕","𝕖","𝕗","𝕘","𝕙","𝕚","𝕛","𝕜","𝕝","𝕞","𝕟","𝕠","𝕡","𝕢","𝕣","𝕤","𝕥","𝕦","𝕧","𝕨","𝕩","𝕪","𝕫"},
            {"𝖺","𝖻","𝖼","𝖽","𝖾","𝖿","𝗀","𝗁","𝗂","𝗃","𝗄","𝗅","𝗆","𝗇","𝗈","𝗉","𝗊","𝗋","𝗌","𝗍","𝗎","𝗏","𝗐","𝗑","𝗒","𝗓"},
            {"𝗮","𝗯","𝗰","𝗱","𝗲","𝗳","𝗴","𝗵","𝗶","𝗷","𝗸","𝗹","𝗺","𝗻","𝗼","𝗽","𝗾","𝗿","𝘀","𝘁","𝘂","𝘃","𝘄","𝘅","𝘆","𝘇"},
            {"𝘢","𝘣","𝘤","𝘥","𝘦","𝘧","𝘨","𝘩","𝘪","𝘫","𝘬","𝘭","𝘮","𝘯","𝘰","𝘱","𝘲","𝘳","𝘴","𝘵","𝘶","𝘷","𝘸","𝘹","𝘺","𝘻"},
            {"𝙖","𝙗","𝙘","𝙙","𝙚","𝙛","𝙜","𝙝","𝙞","𝙟","𝙠","𝙡","𝙢","𝙣","𝙤","𝙥","𝙦","𝙧","𝙨","𝙩","𝙪","𝙫","𝙬","𝙭","𝙮","𝙯"},
            {"𝚊","𝚋","𝚌","𝚍","𝚎","𝚏","𝚐","𝚑","𝚒","𝚓","𝚔","𝚕","𝚖","𝚗","𝚘","𝚙","𝚚","𝚛","𝚜","𝚝","𝚞","𝚟","𝚠","𝚡","𝚢","𝚣"},
            {"ⓐ","ⓑ","ⓒ","ⓓ","ⓔ","ⓕ","ⓖ","ⓗ","ⓘ","ⓙ","ⓚ","ⓛ","ⓜ","ⓝ","ⓞ","ⓟ","ⓠ","ⓡ","ⓢ","ⓣ","ⓤ","ⓥ","ⓦ","ⓧ","ⓨ","ⓩ"},
            {"ａ","ｂ","ｃ","ｄ","ｅ","ｆ","ｇ","ｈ","ｉ","ｊ","ｋ","ｌ","ｍ","ｎ","ｏ","ｐ","ｑ","ｒ","ｓ","ｔ","ｕ","ｖ","ｗ","ｘ","ｙ","ｚ"},
            {"⒜","⒝","⒞","⒟","⒠","⒡","⒢","⒣","⒤","⒥","⒦","⒧","⒨","⒩","⒪","⒫","⒬","⒭","⒮","⒯","⒰","⒱","⒲","⒳","⒴","⒵"},
            {"🄰","🄱","🄲","🄳","🄴","🄵","🄶","🄷","🄸","🄹","🄺","🄻","🄼","🄽","🄾","🄿","🅀","🅁","🅂","🅃","🅄","🅅","🅆","🅇","🅈","🅉"},
            {"🅐","🅑","🅒","🅓","🅔","🅕","🅖","🅗","🅘","🅙","🅚","🅛","🅜","🅝","🅞","🅟","🅠","🅡","🅢","🅣","🅤","🅥","🅦","🅧","🅨","🅩"},
            {"🅰","🅱","🅲","🅳","🅴","🅵","🅶","🅷","🅸","🅹","🅺","🅻","🅼","🅽","🅾","🅿","🆀","🆁","🆂","🆃","🆄","🆅","🆆","🆇","🆈","🆉"},
            {"ᴀ","ʙ","ᴄ","ᴅ","ᴇ","ꜰ","ɢ","ʜ","ɪ","ᴊ","ᴋ","ʟ","ᴍ","ɴ","ᴏ","ᴘ","ǫ","ʀ","ꜱ","ᴛ","ᴜ","ᴠ","ᴡ","x","ʏ","ᴢ"},
            {"ɐ","q","ɔ","p","ǝ","ɟ","ƃ","ɥ","ᴉ","ɾ","ʞ","l","ɯ","u","o","d","b","ɹ","s","ʇ","n","ʌ","ʍ","x","ʎ","z"},
            {"🇦​","🇧​","🇨​","🇩​","🇪​","🇫​","🇬​","🇭​","🇮​","🇯​","🇰​","🇱​","🇲​","🇳​","🇴​","🇵​","🇶​","🇷​","🇸​","🇹​","🇺​","🇻​","🇼​","🇽​","🇾​","🇿​"}
    };

    /**
     * Each frame holds the literal "abc" where the user's text goes.
     */
    public static String[] decorative = {
            "★ abc ★",
            "♥ abc ♥",
            "»»——abc——««",
            "꧁ abc ꧂",
            "✿ abc ✿",
            "【abc】",
            "『abc』",
            "◦•●◉✿ abc ✿◉●•◦",
            "•°•abc•°•",
            "☆彡 abc ミ☆",
            "▀▄▀▄ abc ▄▀▄▀",
            "ıllıllı abc ıllıllı",
            "✧･ﾟ: abc :･ﾟ✧",
            "─═ڿڰۣڿ abc ڿڰۣڿ═─",
            "(っ◔◡◔)っ ♥ abc ♥",
            "⚡ abc ⚡",
            "☾ abc ☽",
            "♛ abc ♛",
            "~*~ abc ~*~",
            "➶➶ abc ➷➷",
            "╰☆☆ abc ☆☆╮",
            "◤ abc ◥"
    };

    /**
     * Faces with no text slot, used as whole strings. The backslashes are Java escapes, so the
     * shrug shows a single backslash.
     */
    public static String[] myArray = {
            "(◕‿◕)",
            "ʕ•ᴥ•ʔ",
            "(ᵔᴥᵔ)",
            "( ͡° ͜ʖ ͡°)",
            "¯\\_(ツ)_/¯",
            "(╯°□°)╯︵ ┻━┻",
            "ᕙ(⇀‸↼‶)ᕗ",
            "(づ｡◕‿‿◕｡)づ",
            "♪~ ᕕ(ᐛ)ᕗ",
            "(▀̿Ĺ̯▀̿ ̿)",
            "ヽ(•‿•)ノ",
            "(ง ͠° ͟ل͜ ͡°)ง",
            "(☞ﾟヮﾟ)☞",
            "◉_◉",
            "(•_•)",
            "ಠ_ಠ",
            "(ʘ‿ʘ)",
            "ᵔᴥᵔ",
            "(✿◠‿◠)",
            "(¬‿¬)",
            "(⌐■_■)",
            "⊂(◉‿◉)つ"
    };

    public static void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only the clip's description; the pasted content is the text alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("Fancy text", text));
    }

    public static void shareToWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limits the intent to one package, so no chooser appears. If that package is absent,
        // startActivity throws ActivityNotFoundException and the toast reports it.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is shown every time, even if the user picked a default app before.
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
