// Replaces ButterKnife's runtime: finds the generated <Target>_ViewBinding class by name and runs it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

    private ButterKnife() {
    }

    /** Binds the activity's fields and click methods to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds a view's own fields to its children. */
    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    /** Binds any target (fragment, holder, dialog content) to the views under source. */
    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBindingConstructor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** Walks up from cls until a class with a generated binder is found; null if none. */
    @SuppressWarnings("unchecked")
    private static synchronized Constructor<? extends Unbinder> findBindingConstructor(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Constructor<? extends Unbinder> constructor = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("androidx.")) {
            try {
                Class<?> bindingClass = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
                constructor = (Constructor<? extends Unbinder>) bindingClass.getDeclaredConstructor(cls, View.class);
                constructor.setAccessible(true);
            } catch (ClassNotFoundException e) {
                constructor = cls.getSuperclass() == null ? null : findBindingConstructor(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }
}
