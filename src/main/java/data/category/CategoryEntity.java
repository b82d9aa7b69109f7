package data.category;

/** A row of the categories table; the id stays null until the row is inserted. */
public final class CategoryEntity {
	public final Long id;
	public final String name;
	public final int order;

	public CategoryEntity(Long id, String name, int order) {
		this.id = id;
		this.name = name;
		this.order = order;
	}
}
