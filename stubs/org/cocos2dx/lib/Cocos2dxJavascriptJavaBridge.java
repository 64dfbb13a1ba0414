// Stand-in for the Cocos2d-x engine's script bridge: it prints the script that reaches the game.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only prints; the real bridge evaluates the script in the engine.
        System.out.println(script);
    }
}
