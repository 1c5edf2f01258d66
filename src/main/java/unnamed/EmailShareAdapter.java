package unnamed;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetix.readyto.commons.Utils;

import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 %2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001%B?\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\t\u0012\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\r\u00a2\u0006\u0002\u0010\u000eJ\u000e\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\u0010\u001a\u00020\u0011J\u0014\u0010\u0012\u001a\u00020\u000b2\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00070\u0014J\u0006\u0010\u0015\u001a\u00020\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0002J\u0006\u0010\u0019\u001a\u00020\u000bJ\b\u0010\u001a\u001a\u00020\u001bH\u0016J\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006J\u0018\u0010\u001d\u001a\u00020\u000b2\u0006\u0010\u001e\u001a\u00020\u00022\u0006\u0010\u001f\u001a\u00020\u001bH\u0016J\u0010\u0010 \u001a\u00020\u000b2\u0006\u0010\u001f\u001a\u00020\u001bH\u0002J\u0018\u0010!\u001a\u00020\u00022\u0006\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020\u001bH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000b0\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006&", d2 = {"Lcom/obvetix/readyto/ui/adapters/EmailShareAdapter;",
        "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/obvetix/readyto/ui/adapters/EmailViewHolder;",
        "context", "Landroid/content/Context;", "items", "", "Lcom/obvetix/readyto/models/share/EmailItem;",
        "onItemSelectedForDelete", "Lkotlin/Function1;", "", "", "onListChanged", "Lkotlin/Function0;",
        "(Landroid/content/Context;Ljava/util/List;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;)V",
        "addNewEmail", "newEmail", "", "addNewEmails", "newEmails", "", "buildLayoutManager",
        "Landroidx/recyclerview/widget/RecyclerView$LayoutManager;", "createSpanSizeLookup",
        "Landroidx/recyclerview/widget/GridLayoutManager$SpanSizeLookup;", "deleteSelected", "getItemCount", "",
        "getItems", "onBindViewHolder", "holder", "position", "onClickedItem", "onCreateViewHolder", "parent",
        "Landroid/view/ViewGroup;", "viewType", "Companion", "app_prodRelease"})
public final class EmailShareAdapter
    extends RecyclerView.Adapter<EmailViewHolder>
{
    private final Context context;
    public final List<EmailItem> items;
    private final Function1<Boolean, Unit> onItemSelectedForDelete;
    private final Function0<Unit> onListChanged;
    public static final Companion Companion = new Companion((byte) 0);
    private static final int SPAN_COUNT = 42;

    public static final List getItems(EmailShareAdapter adapter)
    {
        return adapter.items;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    public RecyclerView.LayoutManager buildLayoutManager()
    {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup) new SpanSizeLookupImpl(this));
        return (RecyclerView.LayoutManager) gridLayoutManager;
    }

    public final void addNewEmail(String newEmail)
    {
        Intrinsics.checkParameterIsNotNull(newEmail, "newEmail");
        List<EmailItem> list = items;
        if (this.context == null)
        {
            Intrinsics.throwNpe();
        }
        list.add(new EmailItem(newEmail, this.context));
        ElementCustomSizeItem.Companion.prepareItems(items);
        notifyDataSetChanged();
        onListChanged.invoke();
    }

    public final void addNewEmails(List<EmailItem> newEmails)
    {
        Intrinsics.checkParameterIsNotNull(newEmails, "newEmails");
        items.addAll((Collection) newEmails);
        ElementCustomSizeItem.Companion.prepareItems(items);
        notifyDataSetChanged();
        onListChanged.invoke();
    }

    public final void deleteSelected()
    {
        CollectionsKt.removeAll(items, SelectedPredicate.INSTANCE);
        notifyDataSetChanged();
        onListChanged.invoke();
    }

    public static final void onClickedItem(EmailShareAdapter adapter, int position)
    {
        // Only the tapped item becomes selected; tapping an already selected item clears it
        int size = adapter.items.size();
        boolean anySelected = false;
        for (int index = 0; index < size; index++)
        {
            EmailItem item = adapter.items.get(index);
            item.selected = position == index && !adapter.items.get(index).selected;
            anySelected |= item.selected;
        }
        adapter.notifyDataSetChanged();
        Context context = adapter.context;
        if (context == null)
        {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null)
        {
            Intrinsics.throwNpe();
        }
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        adapter.onItemSelectedForDelete.invoke(Boolean.valueOf(anySelected));
    }

    @Override
    public EmailViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Object obj = LayoutInflater.from(parent.getContext()).inflate(com.obvetix.readyto.R.layout.email_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(obj, "LayoutInflater.from(pare\u2026mail_item, parent, false)");
        return new EmailViewHolder((View)obj);
    }

    @Override
    public void onBindViewHolder(EmailViewHolder holder, final int position)
    {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        EmailItem item = items.get(position);
        holder.textView.setText((CharSequence) Utils.truncateText(item.email));
        holder.position = position;
        Function1<Integer, Unit> onClick = (Function1) new ClickedItemReference(this);
        Intrinsics.checkParameterIsNotNull(onClick, "<set-?>");
        holder.onClick = onClick;
        Drawable background = null;
        if (context != null)
        {
            background = items.get(position).selected ? context.getDrawable(com.obvetix.readyto.R.drawable.selected_shape) : context.getDrawable(com.obvetix.readyto.R.drawable.unselected_shape);
        }
        holder.textView.setBackground(background);
    }

    public EmailShareAdapter(Context context, List<EmailItem> items, Function1<? super Boolean, Unit> onItemSelectedForDelete, Function0<Unit> onListChanged)
    {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(onItemSelectedForDelete, "onItemSelectedForDelete");
        Intrinsics.checkParameterIsNotNull(onListChanged, "onListChanged");
        this.context = context;
        this.items = items;
        this.onItemSelectedForDelete = (Function1<Boolean, Unit>) onItemSelectedForDelete;
        this.onListChanged = onListChanged;
        ElementCustomSizeItem.Companion.prepareItems(items);
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/obvetix/readyto/ui/adapters/EmailShareAdapter$Companion;",
            "", "()V", "SPAN_COUNT", "", "app_prodRelease"})
    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(byte marker)
        {
            this();
        }
    }

}
