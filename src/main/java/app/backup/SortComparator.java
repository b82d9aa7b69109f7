/*
 * Implements one Comparator whose rule is fixed by the integer mode given at construction. Each
 * compare call switches on mode, casts both arguments to the type that case expects and compares
 * one field or a chain of fields. Many modes repeat the same rule for the same type, for example
 * 0, 4, 14 and 18 for Category order. Any mode outside 0 to 20 falls to the default and orders
 * Views by getTop. Arguments of another type than the mode expects throw ClassCastException.
 */
package app.backup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draronex.cyvifen.domain.categories.Category;
import com.draronex.cyvifen.domain.goals.Goal;
import com.draronex.cyvifen.domain.notes.Note;
import com.draronex.cyvifen.domain.steps.Step;

import durations.DurationItem;

import g2.p_2;
import g2.x_2;

import items.NamedItem;

import java.util.Comparator;
import java.util.WeakHashMap;

import statistics.GoalStatistics;

import z1.D_2;
import z1.L_2;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    /**
     * result starts at 1 because mode 10 can reach its return without assigning it.
     */
    public final int compare(Object first, Object second) {
        int result = 1;
        int other = 0;
        switch (mode) {
            case 0: {
                Category category = (Category) first;
                Category category2 = (Category) second;
                return sa.a_2.u(category.getOrder(), category2.getOrder());
            }
            case 1: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                return sa.a_2.u(goal.getCategoryOrder(), goal2.getCategoryOrder());
            }
            case 2: {
                Step step = (Step) first;
                Step step2 = (Step) second;
                return sa.a_2.u(step.getOrder(), step2.getOrder());
            }
            case 3: {
                GoalStatistics goalStatistics = (GoalStatistics) first;
                GoalStatistics goalStatistics2 = (GoalStatistics) second;
                // Unlike most cases, this one passes the second argument's value first.
                return sa.a_2.u(goalStatistics2.value, goalStatistics.value);
            }
            case 4: {
                Category category = (Category) first;
                Category category2 = (Category) second;
                return sa.a_2.u(category.getOrder(), category2.getOrder());
            }
            case 5: {
                DurationItem durationItem = (DurationItem) first;
                DurationItem durationItem2 = (DurationItem) second;
                // Gives ascending duration: 30 against 45 gives -15, so the 30 item sorts first.
                return durationItem.duration - durationItem2.duration;
            }
            case 6: {
                Note note = (Note) first;
                Note note2 = (Note) second;
                // The arguments are swapped here compared with the order-based cases, the second
                // note's dateTime going first.
                return sa.a_2.u(note2.getDateTime(), note.getDateTime());
            }
            case 7: {
                Long firstValue = (Long) first;
                Long secondValue = (Long) second;
                // Long.compare gives plain ascending numeric order, and equal values give 0.
                return Long.compare(firstValue.longValue(), secondValue.longValue());
            }
            case 8: {
                Step step = (Step) first;
                Step step2 = (Step) second;
                return sa.a_2.u(step.getOrder(), step2.getOrder());
            }
            case 9: {
                p_2 goalSortItem = (p_2) first;
                p_2 goalSortItem2 = (p_2) second;
                // Ascending by field a, taken as the difference of the two ints.
                return goalSortItem.a - goalSortItem2.a;
            }
            case 10: {
                x_2 step = (x_2) first;
                x_2 step2 = (x_2) second;
                RecyclerView stepId = step.d;
                RecyclerView stepId2 = step2.d;
                // Items whose d is non-null sort before items whose d is null.
                int firstMissing = (stepId == null) ? 1 : 0;
                int secondMissing = (stepId2 == null) ? 1 : 0;
                if (firstMissing != secondMissing) {
                    return (stepId != null) ? -1 : 1;
                } else if (step.a != step2.a) {
                    if (step.a) {
                        return -1;
                    }
                } else {
                    // With equal a, b decides, higher first: step.b 5 against step2.b 3 gives 3 -
                    // 5 = -2, so step comes first. A tie then falls to c, lower first.
                    other = step2.b;
                    int own = step.b;
                    result = other - own;
                    if (result == 0) {
                        other = step2.c;
                        result = step.c - other;
                    }
                }
                return result;
            }
            case 11: {
                NamedItem namedItem = (NamedItem) first;
                NamedItem namedItem2 = (NamedItem) second;
                return sa.a_2.u(namedItem.name, namedItem2.name);
            }
            case 12: {
                View a = (View) first;
                View b = (View) second;
                WeakHashMap views = L_2.a;
                // Views with the larger D_2.g value sort first, and equal values give 0.
                float firstZ = D_2.g(a);
                float secondZ = D_2.g(b);
                if (firstZ > secondZ) {
                    return -1;
                } else {
                    return firstZ < secondZ ? 1 : 0;
                }
            }
            case 13: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                // The arguments are swapped as in mode 6, the second goal's end date going first.
                return sa.a_2.u(goal2.getEndDate(), goal.getEndDate());
            }
            case 14: {
                Category category = (Category) first;
                Category category2 = (Category) second;
                return sa.a_2.u(category.getOrder(), category2.getOrder());
            }
            case 15: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                return sa.a_2.u(goal.getOrder(), goal2.getOrder());
            }
            case 16: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                return sa.a_2.u(goal.getOrder(), goal2.getOrder());
            }
            case 17: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                return sa.a_2.u(goal.getCategoryOrder(), goal2.getCategoryOrder());
            }
            case 18: {
                Category category = (Category) first;
                Category category2 = (Category) second;
                return sa.a_2.u(category.getOrder(), category2.getOrder());
            }
            case 19: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                return sa.a_2.u(goal.getOrder(), goal2.getOrder());
            }
            case 20: {
                Goal goal = (Goal) first;
                Goal goal2 = (Goal) second;
                return sa.a_2.u(goal.getCategoryOrder(), goal2.getCategoryOrder());
            }
            default: {
                View view = (View) first;
                View view2 = (View) second;
                // Orders Views by getTop ascending, so the view higher on screen comes first.
                return view.getTop() - view2.getTop();
            }
        }
    }
}
