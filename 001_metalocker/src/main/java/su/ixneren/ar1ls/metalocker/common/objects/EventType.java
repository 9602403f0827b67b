package su.ixneren.ar1ls.metalocker.common.objects;

public enum EventType {
    /**
     * CHUNK matches the first slot of each LimitTypeEnum array, WORLD the second.
     */
    CHUNK, //Чанковый - Событие для проверки поставленных блоков внутри чанка, текущего чанка.
    WORLD //Мировой лимит - Событие для проверки поставленных блоков мировое, на весь мир

}
