// Stand-in for the native game's side of the app's native methods (the game is C++ and Lua, not in
// this repo): the shadows beside this file print each call and keep it here.
package nativegame;

import java.util.ArrayList;
import java.util.List;

public class NativeGame {
    public static final List<String> calls = new ArrayList<String>();

    static void heard(String call) {
        System.out.println("native game heard: " + call);
        calls.add(call);
    }
}
