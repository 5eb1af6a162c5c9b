// Stand-in for China Telecom's billing SDK: the listener that EgamePay answers.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void payFailed(Map<String, String> params, int errorInt);
}
