/*
 * Holds one step of a cascade choice: a parent bean and a child bean fixed at construction, plus a
 * current node that stays null until setCurNode is called and can be replaced at any time.
 */
package me.sytebex.filterview.bean;

/**
 * A node of a cascade choice (district and plate, line and station).
 */
public class ChoiceNode {

    private BaseFilterConverterBean parent;
    private BaseFilterConverterBean childNode;
    private BaseFilterConverterBean curNode;

    public ChoiceNode(BaseFilterConverterBean parent, BaseFilterConverterBean childNode) {
        this.parent = parent;
        this.childNode = childNode;
    }

    public BaseFilterConverterBean getParent() {
        return parent;
    }

    public BaseFilterConverterBean getChildNode() {
        return childNode;
    }

    public BaseFilterConverterBean getCurNode() {
        return curNode;
    }

    public void setCurNode(BaseFilterConverterBean curNode) {
        this.curNode = curNode;
    }
}
