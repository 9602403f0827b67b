package su.ixneren.ar1ls.tcaddon.asm;

import cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodNode;

public class ASMUtils {

    /**
     * Добавляет интерфейс к классу.
     *
     * @param classNode      ClassNode, к которому добавляется интерфейс.
     * @param interfaceName  Имя добавляемого интерфейса.
     */
    public static void addInterface(ClassNode classNode, String interfaceName) {
        // No duplicate check, so adding the same name twice leaves two entries. ASM expects the
        // internal form with slashes.
        classNode.interfaces.add(interfaceName);
    }

    /**
     * Добавляет новый метод к классу.
     *
     * @param classNode      ClassNode, к которому добавляется метод.
     * @param access         Уровень доступа метода (например, Opcodes.ACC_PUBLIC).
     * @param name           Имя метода.
     * @param descriptor     Дескриптор метода (типы аргументов и возвращаемого значения).
     * @param signature      Сигнатура метода (может быть null).
     * @param exceptions     Список исключений, которые может выбрасывать метод (может быть null).
     * @param instructions   Инструкции тела метода (InsnList).
     * @param maxStack       Максимальный размер стека операндов.
     * @param maxLocals      Максимальное количество локальных переменных.
     */
    public static void addMethod(ClassNode classNode, int access, String name, String descriptor,
                                 String signature, String[] exceptions, InsnList instructions,
                                 int maxStack, int maxLocals) {
        MethodNode methodNode = new MethodNode(access, name, descriptor, signature, exceptions);
        // Adding an InsnList moves its nodes into this method, leaving the caller's list empty.
        // The same list cannot fill a second method.
        methodNode.instructions.add(instructions); // Добавление инструкций к MethodNode
        methodNode.maxStack = maxStack;
        methodNode.maxLocals = maxLocals;

        classNode.methods.add(methodNode);
    }

    /**
     * Получает маппинг имени метода.
     *
     * @param owner        Имя класса, к которому принадлежит метод.
     * @param methodName   Имя метода, для которого получается маппинг.
     * @param methodDesc   Сигнатура метода.
     * @return Замаппленное имя метода.
     */
    public static String getMappedMethodName(String owner, String methodName, String methodDesc) {
        // Delegates to the FML remapper singleton; owner and descriptor are passed through as
        // given.
        return FMLDeobfuscatingRemapper.INSTANCE.mapMethodName(owner, methodName, methodDesc);
    }

    /**
     * Дампит класс.
     *
     * @param className Имя класса, который дампится
     */
    @SneakyThrows
    public static void dumpClass(String className, byte[] bytes) {
        // Writes relative to the working directory. An internal name with slashes needs its parent
        // folders to exist already. @SneakyThrows rethrows the IOException unchecked.
        Files.write(Paths.get(className + ".class"), bytes);
    }

    // Прочитать класс
    public static ClassNode readClass(byte[] classData) {
        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(classData);
        // Flags 0 keep debug info and the existing frames in the tree.
        classReader.accept(classNode, 0);
        return classNode;
    }

    // записать класс
    public static byte[] writeClass(ClassNode classNode) {
        // COMPUTE_FRAMES recomputes frames and max sizes, so maxStack and maxLocals set on the
        // nodes are ignored here.
        ClassWriter classWriter = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }

    // найти метод
    public static MethodNode findMethod(ClassNode classNode, String methodName, String methodDesc) {
        for (MethodNode method : classNode.methods) {
            // Matches on both name and descriptor, so overloads stay apart. Returns the first
            // match, or null.
            if (method.name.equals(methodName) && method.desc.equals(methodDesc)) {
                return method;
            }
        }
        return null;
    }

    // удалить метод
    public static boolean removeMethod(ClassNode classNode, String methodName, String methodDesc) {
        Iterator<MethodNode> iterator = classNode.methods.iterator();
        while (iterator.hasNext()) {
            MethodNode method = iterator.next();
            // Only the first match is removed.
            if (method.name.equals(methodName) && method.desc.equals(methodDesc)) {
                iterator.remove(); // Удаляем метод
                return true;
            }
        }
        return false;
    }

    // изменить метод
    public static void modifyMethod(ClassNode classNode, String oldMethodName, String oldMethodDesc,
                                    int newAccess, String newMethodName, String newDescriptor,
                                    String newSignature, String[] newExceptions, InsnList newInstructions,
                                    int newMaxStack, int newMaxLocals) {
        // Находим метод
        MethodNode oldMethod = findMethod(classNode, oldMethodName, oldMethodDesc);
        // An unknown old method makes this a silent no-op with no return value.
        if (oldMethod != null) {
            // Удаляем старый метод
            classNode.methods.remove(oldMethod);

            // Добавляем новый метод
            addMethod(classNode, newAccess, newMethodName, newDescriptor, newSignature,
                    newExceptions, newInstructions, newMaxStack, newMaxLocals);
        }
    }

    // добавить поле
    public static void addField(ClassNode classNode, int access, String name, String descriptor,
                                String signature, Object value) {
        // The value only becomes a ConstantValue attribute for static fields, and then it must
        // match the descriptor.
        FieldNode fieldNode = new FieldNode(access, name, descriptor, signature, value);
        classNode.fields.add(fieldNode);
    }

    // найти поле
    public static FieldNode findField(ClassNode classNode, String fieldName, String fieldDesc) {
        for (FieldNode field : classNode.fields) {
            if (field.name.equals(fieldName) && field.desc.equals(fieldDesc)) {
                return field;
            }
        }
        return null; // Поле не найдено
    }

    // удалить поле
    public static boolean removeField(ClassNode classNode, String fieldName, String fieldDesc) {
        Iterator<FieldNode> iterator = classNode.fields.iterator();
        while (iterator.hasNext()) {
            FieldNode field = iterator.next();
            if (field.name.equals(fieldName) && field.desc.equals(fieldDesc)) {
                iterator.remove();
                return true; // Поле удалено
            }
        }
        return false; // Поле не найдено
    }

    // клонировать метод
    public static boolean cloneMethod(ClassNode sourceClassNode, ClassNode targetClassNode,
                                      String methodName, String methodDesc) {
        MethodNode methodNode = findMethod(sourceClassNode, methodName, methodDesc);
        // The whole method is copied: instructions, try/catch blocks, local variables, annotations
        // and max sizes. The copy does not share nodes with the source method.
        if (methodNode != null) {
            // Создаем новый MethodNode для клонированного метода
            MethodNode clonedMethod = new MethodNode(methodNode.access, methodNode.name,
                    methodNode.desc, methodNode.signature,
                    methodNode.exceptions.toArray(new String[0]));

            // Копируем тело метода (инструкции, блоки try/catch и т.д.) в новый MethodNode
            methodNode.accept(clonedMethod);

            clonedMethod.maxStack = methodNode.maxStack;
            clonedMethod.maxLocals = methodNode.maxLocals;

            // Добавляем клонированный метод в целевой класс
            targetClassNode.methods.add(clonedMethod);
            return true; // Метод успешно клонирован
        }
        return false; // Метод не найден
    }

    // добавить инструкцию
    public static void addInstruction(MethodNode methodNode, AbstractInsnNode instruction) {
        methodNode.instructions.add(instruction);
    }

    // изменить имя класса
    public static void changeClassName(ClassNode classNode, String newName) {
        // Only the declared name changes. References to the old name inside methods and other
        // classes stay as they are.
        classNode.name = newName;
    }

    // изменить имя поле
    public static boolean changeFieldName(ClassNode classNode, String oldFieldName,
                                          String newFieldName, String fieldDesc) {
        FieldNode fieldNode = findField(classNode, oldFieldName, fieldDesc);
        if (fieldNode != null) {
            // Instructions that access the field by its old name are not rewritten.
            fieldNode.name = newFieldName; // Изменяем имя поля
            return true; // Поле успешно переименовано
        }
        return false; // Поле не найдено
    }

    // заменить инструкцию
    public static void replaceInstruction(MethodNode methodNode, AbstractInsnNode oldInstruction,
                                          AbstractInsnNode newInstruction) {
        // Insert first, then remove: insertBefore needs oldInstruction still in the list as an
        // anchor. oldInstruction must belong to this method's list.
        methodNode.instructions.insertBefore(oldInstruction, newInstruction);
        methodNode.instructions.remove(oldInstruction);
    }
}
