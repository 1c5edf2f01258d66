package unnamed;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u0015\u0010\u0002\u001a\u00110\u0003\u00a2\u0006\f\b\u0004\u0012\b\b\u0005\u0012\u0004\b\b(\u0006\u00a2\u0006\u0002\b\u0007", d2 = {"<anonymous>",
        "", "p1", "", "Lkotlin/ParameterName;", "name", "position", "invoke"})
final class ClickedItemReference extends FunctionReference
    implements Function1
{
    @Override
    public final Object invoke(Object o)
    {
        int position = ((Number) o).intValue();
        EmailShareAdapter.onClickedItem((EmailShareAdapter) receiver, position);
        return Unit.INSTANCE;
    }

    @Override
    public final KDeclarationContainer getOwner()
    {
        return (KDeclarationContainer) Reflection.getOrCreateKotlinClass(EmailShareAdapter.class);
    }

    @Override
    public final String getName()
    {
        return "onClickedItem";
    }

    @Override
    public final String getSignature()
    {
        return "onClickedItem(I)V";
    }

    ClickedItemReference(EmailShareAdapter adapter)
    {
        super(1, adapter);
    }

}
