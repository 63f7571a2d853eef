package com.pelvotro.keyboardforiphone13.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.pelvotro.keyboardforiphone13.common.AccelerometerListener;
import com.pelvotro.keyboardforiphone13.common.EmojiHint;
import com.pelvotro.keyboardforiphone13.common.HorizontalListView;
import com.pelvotro.keyboardforiphone13.common.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

@SuppressLint({"NewApi", "WrongConstant"})
public class SimpleIME
        extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, AccelerometerListener, SpellCheckerSession.SpellCheckerSessionListener {


    // Layouts
    public LinearLayout hindLayout;
    public RelativeLayout mainMenu;
    public HorizontalListView hlist;

    //Spell Checker
    public SpellCheckerSession mScs;

    public ArrayList<String> autospelllist = new ArrayList<String>();


    public ArrayList<String> result = null;

    public int selectedTheme = 0;

    public String word = "";


    // Runs the dictionary lookup for word off the UI thread, then rebuilds the suggestion strip in
    // hlist on the UI thread.
    public class myAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {

            try {
                // An empty word skips every lookup, and onPostExecute then shows a blank strip.
                if (!word.equals("")) {
                    if (Utils.isEnglish()) {
                        if (Utils.isAutoSpellEnable) {
                            if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {

                                if (Utils.isAutoSpellEnable) {
                                    // getSuggestions returns nothing here; spell-checker results
                                    // come back through the session listener callbacks. English
                                    // words are lowercased first, while other languages keep their
                                    // case.
                                    mScs.getSuggestions(new TextInfo(word.trim().toLowerCase()), 5);
                                }
                            }
                        }
                    } else {
                        if (Utils.isAutoSpellEnable) {
                            if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) {
                                if (Utils.isAutoSpellEnable) {
                                    mScs.getSuggestions(new TextInfo(word.trim()), 5);
                                }
                            }
                        }
                    }
                    // With auto-spell off, word is cleared so onPostExecute takes the empty branch
                    // and blanks the strip.
                    if (!Utils.isAutoSpellEnable) {
                        word = "";
                    }
                    // Dictionary suggestions are fetched only for words of two or more characters.
                    if (word.length() > 1) {
                        result = Utils.getSuggestion(word);
                    }

                }

            } catch (Exception e) {
                // Errors are logged and swallowed, so onPostExecute still runs.
                Log.e("TAGerror", "doInBackground: " + e);
            }
            return null;

        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Void aVoid) {

            try {

                // A single blank entry clears the strip, and spell results from the previous word
                // are dropped.
                if (word.equals("")) {
                    ArrayList<String> suggestionList = new ArrayList<String>();
                    suggestionList.add("");
                    hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), suggestionList, selectedTheme, hlist.getWidth()));
                    autospelllist.clear();
                } else if (result.size() >= 1 && result != null) {
                    if (result.size() >= 1) {
                        try {
                            // The typed word is itself a suggestion, so it is not shown in quotes.
                            if (result.contains(word.toLowerCase())) {
                                // Going through a HashSet removes duplicates but loses order,
                                // which is why the list is sorted again right after.
                                HashSet<String> myset = new HashSet<>();
                                myset.addAll(result);
                                result.clear();
                                result.addAll(myset);
                                Log.w("msgt", "result " + result);
                                Collections.sort(result, new MyComparator());
                                if (Utils.isEnglishCharacter()) {
                                    // Insert the matching emoji right after its name
                                    for (int j = 0; j < EmojiHint.expressionName.size(); j++) {
                                        String tag = EmojiHint.expressionName.get(j);
                                        // expressionName and expresstionCode are parallel lists
                                        // indexed by j, and each emoji is added at most once.
                                        if (result.contains(tag)) {
                                            int index = result.indexOf(tag);
                                            if (!result.contains(EmojiHint.expresstionCode.get(j))) {
                                                result.add(index + 1, EmojiHint.expresstionCode.get(j));
                                            }
                                        }
                                    }
                                }
                                if ((Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) && Utils.isAutoSpellEnable) {
                                    if (autospelllist.size() >= 2) {
                                        // The typed word is removed, and then non-empty spell
                                        // results are inserted from index 1 in their original
                                        // order. For example, ["cat","","car"] lands at positions
                                        // 1 and 2.
                                        result.remove(word);
                                        int h = 1;
                                        for (int k = 0; k < autospelllist.size(); k++) {
                                            if (autospelllist.get(k).length() > 0) {
                                                result.add(h, autospelllist.get(k));
                                                h++;
                                            }
                                        }
                                    }
                                }
                            } else {
                                HashSet<String> myset = new HashSet<>();
                                myset.addAll(result);
                                result.clear();
                                result.addAll(myset);
                                Collections.sort(result, new MyComparator());
                                try {
                                    if ((Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || Utils.CurrentLang == 2) && Utils.isAutoSpellEnable) {
                                        if (autospelllist.size() >= 2) {
                                            int h = 1;
                                            for (int k = 0; k < autospelllist.size(); k++) {
                                                if (autospelllist.get(k).length() > 0) {
                                                    result.add(h, autospelllist.get(k));
                                                    h++;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                // The typed word is not a suggestion, so it leads the list quoted,
                                // as in "\"teh\"".
                                result.add(0, "\"" + word.toLowerCase() + "\"");
                                hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), result, selectedTheme, hlist.getWidth()));
                            }
                        } catch (Exception e) {
                            // If reordering fails, the strip keeps its current adapter.
                            result = null;
                        }
                        if (result != null) {
                            hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), result, selectedTheme, hlist.getWidth()));
                        }
                    }
                } else if (result.size() <= 0) {
                    result = null;
                    result = new ArrayList<>();
                    // Languages 0 and 1 use spell results whenever there are at least two, while
                    // language 2 does so only when auto-spell is enabled.
                    if (Utils.CurrentLang == 0 || Utils.CurrentLang == 1 || (Utils.CurrentLang == 2 && Utils.isAutoSpellEnable)) {
                        if (autospelllist.size() >= 2) {
                            for (int j = 0; j < autospelllist.size(); j++) {
                                if (autospelllist.get(j).length() > 0) {
                                    result.add(autospelllist.get(j));
                                }
                            }
                            if (result.contains(word.toLowerCase())) {
                                result.remove(word.toLowerCase());
                            }
                            result.add(0, "\"" + word.toLowerCase() + "\"");
                        } else {
                            // With fewer than two spell results, the word is offered together with
                            // a "Touch to add" entry.
                            result.add(word.toLowerCase());
                            result.add("Touch to add");
                        }
                    } else {
                        result.add(word.toLowerCase());
                        result.add("Touch to add");
                    }
                    hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), result, selectedTheme, hlist.getWidth()));
                }
                super.onPostExecute(aVoid);

            } catch (Exception e) {
                // Any failure here, including a null result, resets word and swaps the suggestion
                // row back to the main menu.
                word = "";
                hindLayout.setVisibility(View.GONE);
                mainMenu.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {

            // Blanks the strip on the UI thread before the background lookup starts.
            ArrayList<String> suggestionList = new ArrayList<String>();
            suggestionList.add("");
            hlist.setAdapter(Utils.setSuggestionAdapter(getApplicationContext(), suggestionList, selectedTheme, hlist.getWidth()));
            Log.w("msgt", "hlist " + hlist);
            super.onPreExecute();
        }

    }


    // Orders suggestions by length, then alphabetically
    public class MyComparator implements Comparator<String> {

        @Override
        public int compare(String o1, String o2) {
            // Shorter strings come first, so "cat" sorts before "apple", and equal lengths fall
            // back to alphabetical order, so "bat" sorts before "cat".
            if (o1.length() > o2.length())
                return 1;
            else if (o1.length() < o2.length())
                return -1;
            else
                return o1.compareTo(o2);
        }

    }
}
