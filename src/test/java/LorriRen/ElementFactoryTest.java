/*
 * Pins down how ElementFactory.createElement maps a KeywordNode to a ScriptElement: fixed
 * keywords, then rsb:loop judged by its children, then KeywordRegistry, else a
 * ScriptParseException. The element is stored on the node, and a node whose parent's element is a
 * MultipleTablesElement is also appended to that element.
 */
package LorriRen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ElementFactoryTest {

    @Test
    void numberedKeywordGivesItsElementOnceOnly() throws ScriptParseException {
        KeywordNode node = new KeywordNode("rsb:twentyfirst", null);
        // The element is stored on node.element, and a node that already holds one gets null back,
        // so each node yields one element.
        ScriptElement element = ElementFactory.createElement(node);
        assertInstanceOf(TwentyFirstKeywordElement.class, element);
        assertSame(element, node.element);
        assertNull(ElementFactory.createElement(node));
    }

    @Test
    void functionKeywordGivesUserFunction() throws ScriptParseException {
        ScriptElement element = ElementFactory.createElement(new KeywordNode("rsb:function", null));
        assertFalse(((UserFunctionElement) element).loopDefined);
    }

    @Test
    void loopGivesUserFunctionOnlyWithAnOpChild() throws ScriptParseException {
        KeywordNode loop = new KeywordNode("rsb:loop", null);
        loop.children.add(new ChildNode("rsb:map"));
        // With only a map child the loop stays a LoopElement.
        assertInstanceOf(LoopElement.class, ElementFactory.createElement(loop));

        KeywordNode withOp = new KeywordNode("rsb:loop", null);
        withOp.children.add(new ChildNode("rsb:map"));
        withOp.children.add(new ChildNode("OPerand"));
        // Adding the OPerand child turns the same keyword into a user function with loopDefined
        // set.
        assertTrue(((UserFunctionElement) ElementFactory.createElement(withOp)).loopDefined);
    }

    @Test
    void registeredKeywordIsTriedLast() throws ScriptParseException {
        KeywordRegistry.getKeywords().put("custom", "custom");
        try {
            ScriptElement element = ElementFactory.createElement(new KeywordNode("rsb:custom", null));
            assertInstanceOf(RegisteredKeywordElement.class, element);
        } finally {
            // Removed in finally so the shared static registry does not make custom known to
            // unknownKeywordOrNameIsRefused.
            KeywordRegistry.getKeywords().remove("custom");
        }
    }

    @Test
    void unknownKeywordOrNameIsRefused() {
        KeywordNode keyword = new KeywordNode("rsb:custom", null);
        ScriptParseException e = assertThrows(ScriptParseException.class, () -> ElementFactory.createElement(keyword));
        assertEquals("Could not recognize the keyword 'custom'. Please verify the keyword name.", e.getMessage());
        assertEquals("rsb:parse", e.code);
        // A refused node is left without an element.
        assertNull(keyword.element);

        KeywordNode name = new KeywordNode("xsl:first", null);
        e = assertThrows(ScriptParseException.class, () -> ElementFactory.createElement(name));
        // The rsb: prefix is dropped from the message, while another prefix such as xsl: stays in
        // full.
        assertEquals("Could not recognize the keyword 'xsl:first'. Please verify the keyword name.", e.getMessage());
    }

    @Test
    void nodeIsAddedToEnclosingMultipleTablesElement() throws ScriptParseException {
        KeywordNode parent = new KeywordNode("rsb:tables", null);
        MultipleTablesElement tables = new MultipleTablesElement(parent);
        // createElement finds the enclosing element through the parent node's element field, so it
        // is set by hand here.
        parent.element = tables;
        KeywordNode child = new KeywordNode("rsb:first", parent);
        ElementFactory.createElement(child);
        assertEquals(1, tables.children.size());
        assertSame(child, tables.children.get(0));
    }
}
