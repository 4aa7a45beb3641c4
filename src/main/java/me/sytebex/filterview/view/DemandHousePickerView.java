/*
 * Presents a two-level picker: a parent list of BaseFilterConverterBean items and a child list
 * showing the next items of whichever parent was tapped last. Child taps add or remove ChoiceNode
 * pairs of (selected parent, child) in selectedChoices, limited to maxSelectCount across all
 * parents, and tap changes and removeChoice are reported to the OnItemSelected listener. A child
 * row at position 0 whose label matches ALL_OPTION_LABEL stands for the whole parent and replaces
 * that parent's other picks, while picking any other child drops it. Identity everywhere goes
 * through isSameItem, and restoreSelection reopens the parent of the last pick and rebuilds check
 * marks and scroll positions.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.BaseFilterListAdapter;
import me.sytebex.filterview.adapter.DemandhouseAdapter;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.ChoiceNode;

public class DemandHousePickerView extends LinearLayout {
    /**
     * Static, so the limit is shared by every picker instance, and it counts picks under all
     * parents together, not per parent.
     */
    public static int maxSelectCount = 3;
    private static final String ALL_OPTION_LABEL = "全部 不限";
    private ListView childList;
    private ListView parentList;
    private DemandhouseAdapter parentAdapter;
    private DemandhouseAdapter childAdapter;
    /**
     * Set on every parent tap, even for a parent without children, and null before the first tap;
     * new picks are paired with it.
     */
    private BaseFilterConverterBean selectedParent;
    private Context context;
    /**
     * Kept in the order picks were made, because restoreSelection uses the last entry.
     */
    private List<ChoiceNode> selectedChoices = new ArrayList<>();


    private int invalidIndex = -1;

    OnItemSelected onItemSelectedListener;

    public interface OnItemSelected {
        void onChoiceAdded(ChoiceNode choice);

        void onChoiceRemoved(ChoiceNode choice);

    }

    public DemandHousePickerView(Context context) {
        super(context);
        initView(context);
    }

    public DemandHousePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The parent adapter starts empty until setData fills it, and childList has no adapter until a
     * parent with children is tapped, so childAdapter is null before that.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_pickerform, this);
        parentList = (ListView) findViewById(R.id.baselist);
        childList = (ListView) findViewById(R.id.childlist);
        childList.setBackgroundColor(Color.argb(12, 0, 0, 0));

        parentAdapter = new DemandhouseAdapter(context, new ArrayList<BaseFilterConverterBean>());
        parentAdapter.setItemBackgroundColor(Color.argb(10, 255, 255, 255));
        parentAdapter.setStatusVisibility(VISIBLE);
        parentList.setAdapter(parentAdapter);

        bindItemClickListeners();
    }

    private void bindItemClickListeners() {
        parentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                onParentItemSelected(position);
            }
        });
        childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                onChildItemClicked(position);

            }
        });
    }

    public void setData(List resultBeen) {
        if (resultBeen != null && resultBeen.size() > 0) {
            parentAdapter.setItems(resultBeen);
        }
    }

    /**
     * 准备显示时,根据选择恢复view状态
     */
    public void restoreSelection() {
        if (selectedChoices.size() == 0) {
            return;
        }
        //以最后一个选择为准,恢复view状态
        ChoiceNode lastChoice = selectedChoices.get(selectedChoices.size() - 1);

        // If the last pick's parent is no longer among the loaded items, no parent is reopened and
        // the child lookup below uses whatever child list is loaded.
        final int parentIndex = indexInAdapter(lastChoice.getParent(), parentAdapter);
        if (parentIndex > -1) {
            //选中父级项
            parentList.setItemChecked(parentIndex, true);
            parentList.post(new Runnable() {
                @Override
                public void run() {
                    parentList.smoothScrollToPosition(parentIndex);

                }
            });
            //show父级项对应所有子级
            onParentItemSelected(parentIndex);
        }
        // When a parent was reopened above, childAdapter now holds that parent's children, so this
        // index refers to the list on screen.
        final int childIndex = childAdapter == null ? invalidIndex : indexInAdapter(lastChoice.getChildNode(), childAdapter);
        if (childIndex > -1) {
            //子级列表滚动到选中项
            childList.post(new Runnable() {
                @Override
                public void run() {
                    childList.smoothScrollToPosition(childIndex);
                }
            });
        }
    }

    /**
     * selectedParent changes even when the tapped item has no children. In that case the child
     * list is hidden. The child adapter is created on the first parent that
     * has children.
     */
    private void onParentItemSelected(int position) {
        // getItemAt may give null; it is still stored, leaving selectedParent null and hiding the
        // child list.
        BaseFilterConverterBean item = parentAdapter.getItemAt(position);
        selectedParent = item;
        if (item != null && item.getNextItems() != null && item.getNextItems().size() > 0) {
            if (childAdapter == null) {
                childAdapter = new DemandhouseAdapter(getContext(), new ArrayList<BaseFilterConverterBean>());
                childAdapter.setItemBackgroundColor(Color.TRANSPARENT);
                childList.setAdapter(childAdapter);
            }
            // The one child ListView is reused for every parent, so refreshChildSelection must
            // re-apply this parent's check marks after the reload.
            childAdapter.setItems(item.getNextItems());
            refreshChildSelection();
            if (childList.getVisibility() == View.GONE) {
                childList.setVisibility(View.VISIBLE);
            }
        } else {
            childList.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every check, re-checks each stored pick whose parent is selectedParent and scrolls to
     * the topmost checked row, or to the top if none. minPosition starts at the last row, clamped
     * to 0 for an empty list, and only falls: with ten rows and picks at rows 4 and 2 it goes 9,
     * 4, 2 and the list scrolls to row 2.
     */
    private void refreshChildSelection() {
        childList.clearChoices();
        int minPosition = childAdapter.getCount() - 1;
        minPosition = minPosition < 0 ? 0 : minPosition;
        boolean hasSelection = false;
        for (ChoiceNode choice : selectedChoices) {
            BaseFilterConverterBean sparent = choice.getParent();
            BaseFilterConverterBean schild = choice.getChildNode();
            if (isSameItem(sparent, selectedParent)) {
                int pos = indexInAdapter(schild, childAdapter);
                if (pos > -1) {
                    childList.setItemChecked(pos, true);
                    if (pos < minPosition) {
                        minPosition = pos;
                    }
                    hasSelection = true;
                }
            }
        }
        if (!hasSelection) {
            childList.smoothScrollToPosition(0);
        } else {
            childList.smoothScrollToPosition(minPosition);
        }
    }

    /**
     * Linear scan for the first item matching through isSameItem, with the searched item as first
     * argument; a null or empty item list gives invalidIndex.
     */
    private int indexInAdapter(BaseFilterConverterBean selected, BaseFilterListAdapter adapter) {
        List items = adapter.getItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                BaseFilterConverterBean item = (BaseFilterConverterBean) items.get(i);
                if (isSameItem(selected, item)) {
                    return i;
                }
            }
        }
        return invalidIndex;
    }


    /**
     * A parent without next items passes a null list here and gets invalidIndex.
     */
    private int indexInList(BaseFilterConverterBean param, List<BaseFilterConverterBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BaseFilterConverterBean item = list.get(i);
                if (isSameItem(param, item)) {
                    return i;
                }
            }
        }
        return invalidIndex;
    }


    /**
     * Only the stored picks change and each is reported; the caller sets the list's check marks
     * itself.
     */
    private void removeSelectedChoices() {
        if (selectedChoices.size() > 0) {
            Iterator<ChoiceNode> iterator = selectedChoices.iterator();
            while (iterator.hasNext()) {
                ChoiceNode choice = iterator.next();
                if (isSameItem(choice.getParent(), selectedParent)) {
                    iterator.remove();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onChoiceRemoved(choice);
                    }
                }
            }
        }
    }


    /**
     * The node is stored before the listener runs. When a listener is set, the node's current node
     * is the parent itself for an unlimited row, so the listener sees the whole parent as picked,
     * and otherwise the tapped child.
     */
    private void addChoice(BaseFilterConverterBean item) {
        ChoiceNode choiceNode = new ChoiceNode(selectedParent, item);
        selectedChoices.add(choiceNode);
        if (onItemSelectedListener != null) {
            if (isUnlimitedLabel(item.getShowName())) {
                //自动选择父类(全部不限)
                choiceNode.setCurNode(selectedParent);
                onItemSelectedListener.onChoiceAdded(choiceNode);
            } else {
                choiceNode.setCurNode(item);
                onItemSelectedListener.onChoiceAdded(choiceNode);
            }
        }
    }

    /**
     * 判断指定choice的父级和子级是否都存在于当前数据中
     */
    public boolean isChoiceSelected(ChoiceNode choice) {
        // False when the parent is not among the loaded parent items or the child is not among
        // that parent's own next items.
        BaseFilterConverterBean parent = choice.getParent();
        BaseFilterConverterBean child = choice.getChildNode();
        int parentPositionInAdapter = indexInAdapter(parent, parentAdapter);
        int childPositionInList = indexInList(child, parent.getNextItems());
        return parentPositionInAdapter >= 0 && childPositionInList >= 0;
    }

    /**
     * No limit check, listener call or check mark; marks appear when this parent is next opened or
     * restoreSelection runs.
     */
    public void addChoiceNode(ChoiceNode node) {
        selectedChoices.add(node);
    }


    //删除指定项的所有choices
    private void removeChoicesFor(BaseFilterConverterBean item, boolean b) {
        boolean isParent = hasChildren(item);
        Iterator<ChoiceNode> iterator = selectedChoices.iterator();
        while (iterator.hasNext()) {
            ChoiceNode choiceNode = iterator.next();
            BaseFilterConverterBean shildNode = choiceNode.getChildNode();
            BaseFilterConverterBean curNode = isParent ? choiceNode.getParent() : choiceNode.getChildNode();
            boolean matched = b
                    ? isSameItem(selectedParent, choiceNode.getParent()) && isSameItem(curNode, item)
                    : isSameItem(curNode, item);
            if (matched) {
                int index = indexInAdapter(shildNode, childAdapter);
                if (index != invalidIndex) {
                    childList.setItemChecked(index, false);
                }
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onChoiceRemoved(choiceNode);
                }
                iterator.remove();
            }
        }
    }

    //直接删除指定choice,同时修改选择状态(list和adapter中选择项)
    public void removeChoice(ChoiceNode choice) {
        // Every stored pick equal in both parent and child is removed, duplicates included. The
        // check mark is cleared only when that parent is the one shown, and the listener receives
        // the passed node rather than the stored one.
        BaseFilterConverterBean parent = choice.getParent();
        BaseFilterConverterBean child = choice.getChildNode();
        Iterator<ChoiceNode> iterator = selectedChoices.iterator();
        while (iterator.hasNext()) {
            ChoiceNode churrent = iterator.next();
            if (isSameItem(parent, churrent.getParent()) && isSameItem(child, churrent.getChildNode())) {
                if (isSameItem(selectedParent, choice.getParent())) {
                    int position = indexInAdapter(choice.getChildNode(), childAdapter);
                    if (position != invalidIndex) {
                        childList.setItemChecked(position, false);
                    }
                }
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onChoiceRemoved(choice);
                }
                iterator.remove();
            }
        }
    }


    private void onChildItemClicked(int position) {
        // In multiple-choice mode the ListView toggles the row before this callback, so checked is
        // the row's new state.
        boolean checked = childList.getCheckedItemPositions().get(position);
        BaseFilterConverterBean pressedItem = childAdapter.getItemAt(position);
        if (checked) {
            // Any pick first drops this parent's pick of an unlimited row at position 0 and clears
            // its check.
            clearUnlimitedSelection();
            // An unlimited row counts only at position 0: it clears every other check and every
            // stored pick under this parent, and the limit test below then runs on the reduced
            // list.
            if (isUnlimitedLabel(pressedItem.getShowName()) && position == 0) {
                childList.clearChoices();
                childList.setItemChecked(0, true);
                removeSelectedChoices();
            }
            // Example: with maxSelectCount 3 and picks A1, A2 and B1 stored, tapping A3 is refused
            // and its row unchecked again.
            if (selectedChoices.size() >= maxSelectCount) {
                Toast toast = Toast.makeText(context, "最多选择" + maxSelectCount + "个", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                childList.setItemChecked(position, false);
            } else {
                addChoice(pressedItem);
            }
        } else {
            removeChoicesFor(pressedItem, true);
        }
    }

    //清除'不限'
    private void clearUnlimitedSelection() {
        // Row 0 is judged by its label alone; an ordinary first child leaves picks untouched.
        BaseFilterConverterBean unlimitedChoice = childAdapter.getItemAt(0);
        if (isUnlimitedLabel(unlimitedChoice.getShowName())) {
            removeChoicesFor(unlimitedChoice, true);
        }
    }

    /**
     * True when showName is the whole label or any part of it, such as either of its two words,
     * not only on an exact match.
     */
    private boolean isUnlimitedLabel(String showName) {
        return ALL_OPTION_LABEL.contains(showName);
    }

    private boolean hasChildren(BaseFilterConverterBean item) {
        return item.getNextItems() != null && item.getNextItems().size() > 0;
    }

    /**
     * Only the first item's show name is tested, so swapping the arguments can change the result.
     * Neither argument, nor the first one's unique value, may be null.
     */
    public boolean isSameItem(BaseFilterConverterBean item, BaseFilterConverterBean another) {
        return item.uniquelyIdentifyValue().equals(another.uniquelyIdentifyValue()) && !TextUtils.isEmpty(item.getShowName());
    }

    public void setOnItemSelected(OnItemSelected l) {
        this.onItemSelectedListener = l;
    }
}
